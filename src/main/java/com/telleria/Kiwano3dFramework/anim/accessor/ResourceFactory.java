package com.telleria.Kiwano3dFramework.anim.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.telleria.Kiwano3dFramework.scene.component.ComponentMarker;

/**
 * Tween accessor for {@link ComponentMarker}, which has no animated attributes: it reads and writes none.
 */
public class ResourceFactory implements TweenAccessor<ComponentMarker> {

	@Override
	public int getValues(ComponentMarker target, int tweenType, float[] returnValues) {
		return 0;
	}

	@Override
	public void setValues(ComponentMarker target, int tweenType, float[] newValues) {
	}
}
