/*
 * Tween accessor that reports zero values for every tween type and ignores writes, so tweens on
 * such targets change nothing.
 */
package com.telleria.Kiwano3dFramework.anim.accessor;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor for types with no animated attributes, such as ResourceType: it reads and
 * writes none.
 */
public class ConfigFactory implements TweenAccessor<Object> {

	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		// The return value is the number of values written; 0 means none.
		return 0;
	}

	@Override
	public void setValues(Object target, int tweenType, float[] newValues) {
	}
}
