/*
 * Stores a touch position as a Vector3Lite with z fixed at 0. The pressed flag starts false, and
 * no method here changes it.
 */
package com.telleria.Kiwano3dFramework.input.touch;

import com.telleria.Kiwano3dFramework.math.Vector3Lite;

public class TouchPoint {

	Vector3Lite position;
	boolean pressed;

	public TouchPoint() {
		position = new Vector3Lite();
		pressed = false;
	}

	public void setPosition(float x, float y) {
		position.set(x, y, 0.0f);
	}
	
	public float getX() {
		return position.getX();
	}
	
	public float getY() {
		return position.getY();
	}

}
