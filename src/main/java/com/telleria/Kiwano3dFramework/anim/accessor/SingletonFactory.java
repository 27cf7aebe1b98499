/*
 * Tween accessor that exposes only a vector's x component, as tween type 1, so that tweens slide a
 * single coordinate.
 */
package com.telleria.Kiwano3dFramework.anim.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.telleria.Kiwano3dFramework.math.Vector3Lite;

/**
 * Tween accessor for vectors. Tween type 1 is x.
 */
public class SingletonFactory implements TweenAccessor<Vector3Lite> {

	@Override
	public int getValues(Vector3Lite target, int tweenType, float[] returnValues) {
		if (tweenType != 1) {
			// Any other type reads as -1 values, and its writes are ignored.
			return -1;
		}
		returnValues[0] = target.getX();
		return 1;
	}

	@Override
	public void setValues(Vector3Lite target, int tweenType, float[] newValues) {
		if (tweenType == 1) {
			target.setX(newValues[0]);
		}
	}
}
