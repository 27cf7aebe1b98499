/*
 * Vector3 subclass that adds bean-style accessors. Only x has a setter here, which
 * SingletonFactory uses for tween type 1; y and z change through Vector3's own fields and methods.
 */
package com.telleria.Kiwano3dFramework.math;

import com.badlogic.gdx.math.Vector3;

/**
 * A Vector3 with accessors for tweening and the callers that read it by getter.
 */
public class Vector3Lite extends Vector3 {

	public Vector3Lite() {
	}

	public Vector3Lite(float x, float y, float z) {
		super(x, y, z);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}
}
