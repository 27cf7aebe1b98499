/*
 * Couples a touch rectangle in stage units with an actor: setBounds places both, and a press
 * inside the rectangle is handed to the TouchAction. The x, y and alpha accessors drive the actor
 * for tweens. Screen calls touchDown only while its mode equals the key's.
 */
package com.telleria.Kiwano3dFramework.screen.touch;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telleria.Kiwano3dFramework.screen.ViewKey;

/**
 * A touchable area of a screen in design units, shown by its view's actor. It takes touches only
 * while the screen is in the key's mode; the area stays where setBounds put it while the actor
 * moves.
 */
public class ScreenKey {

	private final ViewKey view;
	private final int mode;
	/**
	 * The touch area. Later moves of the actor leave it unchanged, and getInitialX and getInitialY
	 * read from it.
	 */
	private final Rectangle bounds = new Rectangle();
	private TouchAction action;
	private boolean draggable;
	/**
	 * The pointer that pressed the key, or -1 while the key is released.
	 */
	private int pointer = -1;

	public ScreenKey(ViewKey view, int mode) {
		this.view = view;
		this.mode = mode;
	}

	public void setBounds(float x, float y, float width, float height) {
		bounds.set(x, y, width, height);
		view.getActor().setBounds(x, y, width, height);
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Presses the key if the point, in design units, lies inside its area.
	 */
	public void touchDown(float x, float y, int pointer, int button) {
		// setAction must come before the first press inside the area, because the action is called
		// without a check.
		if (bounds.contains(x, y)) {
			// A second pointer pressing inside replaces the first, so only the latest pointer
			// releases the key.
			this.pointer = pointer;
			action.touchDown(TouchEvent.DOWN, this, pointer, button);
		}
	}

	/**
	 * Releases the key if this pointer pressed it.
	 */
	public void touchUp(int pointer, int button) {
		if (this.pointer == pointer) {
			// Cleared before the action runs, so each press is released only once.
			this.pointer = -1;
			action.touchUp(TouchEvent.UP, this, pointer, button);
		}
	}

	public void setAction(TouchAction action) {
		this.action = action;
	}

	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	public void setVisible(boolean visible) {
		view.getActor().setVisible(visible);
	}

	public float getAlpha() {
		return view.getActor().getColor().a;
	}

	public void setAlpha(float alpha) {
		// Writes the alpha of the actor's colour in place.
		view.getActor().getColor().a = alpha;
	}

	public float getX() {
		return view.getActor().getX();
	}

	public void setX(float x) {
		view.getActor().setX(x);
	}

	public float getY() {
		return view.getActor().getY();
	}

	public void setY(float y) {
		view.getActor().setY(y);
	}

	public float getInitialX() {
		return bounds.x;
	}

	public float getInitialY() {
		return bounds.y;
	}

	public float getWidth() {
		return bounds.width;
	}
}
