/*
 * Base screen that renders its Renderer and then a scene2d Stage, and also acts as an input
 * processor. Touches go in pixels to every touch listener. Presses and releases also go to the
 * keys, in stage coordinates, and only keys of the current mode can be pressed. setRenderer must
 * run first, because it creates the stage that the other methods use.
 */
package com.telleria.Kiwano3dFramework.screen;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.telleria.Kiwano3dFramework.render.Renderer;
import com.telleria.Kiwano3dFramework.screen.touch.ScreenKey;
import com.telleria.Kiwano3dFramework.screen.touch.TouchEvent;
import com.telleria.Kiwano3dFramework.screen.touch.TouchListener;

/**
 * Draws its renderer, then a stage of the added actors on the design viewport. As an input
 * processor it hands every touch to its touch listeners, and presses and releases the keys of the
 * current mode. It never consumes input.
 */
public class Screen extends InputAdapter {

	private Renderer renderer;
	private Stage stage;
	private final Array<ScreenKey> keys = new Array<ScreenKey>();
	private final Array<TouchListener> touchListeners = new Array<TouchListener>();
	private final Vector2 tmp = new Vector2();
	/**
	 * Starts at 0. A key whose mode differs can't be pressed until setMode matches it.
	 */
	private int mode;

	public void setRenderer(Renderer renderer, int designWidth, int designHeight) {
		this.renderer = renderer;
		// The StretchViewport maps the design size onto the whole window and stretches it when the
		// aspect ratios differ.
		stage = new Stage(new StretchViewport(designWidth, designHeight));
	}

	public void addTouchListener(TouchListener listener) {
		touchListeners.add(listener);
	}

	public void addKey(ScreenKey key) {
		keys.add(key);
	}

	public void addActor(Actor actor) {
		stage.addActor(actor);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Lifecycle hooks that do nothing here, for subclasses to override.
	 */
	public void show() {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void resize(int width, int height) {
		renderer.resize(width, height);
		// Passing true centres the stage camera on the design area.
		stage.getViewport().update(width, height, true);
	}

	public void render(float deltaTime) {
		// The renderer draws first, so the stage's actors appear over it.
		renderer.render(deltaTime);
		stage.act(deltaTime);
		stage.draw();
	}

	public void dispose() {
		renderer.dispose();
		stage.dispose();
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		notifyListeners(screenX, screenY, TouchEvent.DOWN);
		// Converts to stage units with y pointing up. On a 1080x1920 screen with a 720x1280
		// design, pixel (540, 960) becomes (360, 640).
		stage.screenToStageCoordinates(tmp.set(screenX, screenY));
		for (ScreenKey key : keys) {
			if (key.getMode() == mode) {
				key.touchDown(tmp.x, tmp.y, pointer, button);
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		notifyListeners(screenX, screenY, TouchEvent.UP);
		// Every key gets the release whatever its mode, so a key pressed before a mode change
		// still lets go. Keys ignore pointers they don't hold.
		for (ScreenKey key : keys) {
			key.touchUp(pointer, button);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		notifyListeners(screenX, screenY, TouchEvent.DRAGGED);
		return false;
	}

	private void notifyListeners(int screenX, int screenY, TouchEvent event) {
		for (TouchListener listener : touchListeners) {
			listener.onTouch(screenX, screenY, event);
		}
	}
}
