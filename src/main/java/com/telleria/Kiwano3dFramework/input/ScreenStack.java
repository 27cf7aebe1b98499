/*
 * Lazily created single input multiplexer. Gesture inputs are inserted at the front and screens
 * are appended at the end. Neither ever reports an event as handled, so every processor sees every
 * event.
 */
package com.telleria.Kiwano3dFramework.input;

import com.badlogic.gdx.InputMultiplexer;
import com.telleria.Kiwano3dFramework.input.gesture.GestureInput;
import com.telleria.Kiwano3dFramework.screen.Screen;

/**
 * The application's input processor: gesture inputs get each event first, then the pushed
 * screens in the order they were pushed.
 */
public class ScreenStack extends InputMultiplexer {

	private static ScreenStack instance;

	public static ScreenStack getInstance() {
		if (instance == null) {
			instance = new ScreenStack();
		}
		return instance;
	}

	public void push(Screen screen) {
		addProcessor(screen);
	}

	public void remove(Screen screen) {
		removeProcessor(screen);
	}

	public void addGestureInput(GestureInput input) {
		// Index 0 puts the newest gesture input ahead of all earlier ones.
		addProcessor(0, input);
	}
}
