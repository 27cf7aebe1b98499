/*
 * Reports whether the pointer has moved farther than a threshold from where the current touch
 * began. The threshold is in centimetres and is scaled by the screen's horizontal pixels per
 * centimetre. Call update once per frame before reading isTouched, because it both records the
 * touch-down point and recomputes the flag.
 */
package com.telleria.Kiwano3dFramework.input.chooser;

import com.badlogic.gdx.Gdx;
import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;
import com.telleria.Kiwano3dFramework.input.touch.TouchPoint;

public class TouchDetector {

	private float threshold;
	private boolean touched;
	private TouchPoint touchPoint;

	public TouchDetector(float threshold) {
		this.threshold = threshold;
		touchPoint = new TouchPoint();
		touched = false;
	}

	public boolean isTouched() {
		return touched;
	}
	
	public void update() {
		int x = Gdx.input.getX();
		int y = Gdx.input.getY();

		// justTouched is true only on the frame the touch goes down, so the anchor point stays
		// fixed for the rest of the gesture.
		if (Gdx.input.justTouched()) {
			touchPoint.setPosition(x, y);
		}

		// moved further than the threshold (in centimetres) from the first touch
		if (GeometryUtils.distance(x, y, touchPoint.getX(), touchPoint.getY()) > Gdx.graphics.getPpcX() * threshold) {
			touched = true;
		} else {
			touched = false;
		}
	}

}
