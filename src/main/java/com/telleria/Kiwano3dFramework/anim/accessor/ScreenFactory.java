package com.telleria.Kiwano3dFramework.anim.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.telleria.Kiwano3dFramework.scene.component.ComponentInfo;

/**
 * Tween accessor for {@link ComponentInfo}, which has no animated attributes: it reads and writes none.
 */
public class ScreenFactory implements TweenAccessor<ComponentInfo> {

	@Override
	public int getValues(ComponentInfo target, int tweenType, float[] returnValues) {
		return 0;
	}

	@Override
	public void setValues(ComponentInfo target, int tweenType, float[] newValues) {
	}
}
