/*
 * Maps tween types to a screen key's actor position and alpha, so that tweens move or fade the
 * key's actor.
 */
package com.telleria.Kiwano3dFramework.anim.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.telleria.Kiwano3dFramework.screen.touch.ScreenKey;

/**
 * Tween accessor for screen keys. Tween types: 1 x, 2 y, 16 alpha.
 */
public class InstanceFactory implements TweenAccessor<ScreenKey> {

	@Override
	public int getValues(ScreenKey target, int tweenType, float[] returnValues) {
		// Returns how many values were written: 1 for a known type, -1 for any other.
		switch (tweenType) {
			case 1: returnValues[0] = target.getX(); return 1;
			case 2: returnValues[0] = target.getY(); return 1;
			case 16: returnValues[0] = target.getAlpha(); return 1;
			default: return -1;
		}
	}

	@Override
	public void setValues(ScreenKey target, int tweenType, float[] newValues) {
		switch (tweenType) {
			// x and y move only the actor; the key's touch area set by setBounds stays where it
			// is.
			case 1: target.setX(newValues[0]); break;
			case 2: target.setY(newValues[0]); break;
			case 16: target.setAlpha(newValues[0]); break;
		}
	}
}
