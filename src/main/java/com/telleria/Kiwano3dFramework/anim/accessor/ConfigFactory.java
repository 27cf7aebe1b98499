package com.telleria.Kiwano3dFramework.anim.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.telleria.Kiwano3dFramework.KiwanoUtils.ResourceType;

/**
 * Tween accessor for {@link ResourceType}, which has no animated attributes: it reads and writes none.
 */
public class ConfigFactory implements TweenAccessor<ResourceType> {

	@Override
	public int getValues(ResourceType target, int tweenType, float[] returnValues) {
		return 0;
	}

	@Override
	public void setValues(ResourceType target, int tweenType, float[] newValues) {
	}
}
