/*
 * Static helpers that wrap java.lang.Math, libGDX's random source and the display density for
 * float math on lengths.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils.math;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

public class GeometryUtils {

	public static float abs(float value) {
		return Math.abs(value);
	}

	/**
	 * -1, 0 or 1.
	 */
	public static float sign(float value) {
		// NaN stays NaN.
		return Math.signum(value);
	}

	public static float distance(float x1, float y1, float x2, float y2) {
		// hypot avoids overflow in the squares; from (0,0) to (3,4) it gives 5.
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}

	/**
	 * Between 0 and 1.
	 */
	public static float random() {
		return MathUtils.random();
	}

	/**
	 * The screen's density when enabled, so lengths keep their size on the screen; otherwise 1.
	 */
	public static float screenFactor(boolean enabled) {
		// A density of 2 doubles every length passed through it.
		return enabled ? Gdx.graphics.getDensity() : 1f;
	}
}
