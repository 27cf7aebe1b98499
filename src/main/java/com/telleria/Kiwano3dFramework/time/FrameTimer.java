/*
 * Reads the nanosecond clock on each tick and stores the gap since the previous tick, in seconds.
 */
package com.telleria.Kiwano3dFramework.time;

import com.badlogic.gdx.utils.TimeUtils;

/**
 * Measures the seconds between consecutive ticks; the first tick gives 0.
 */
public class FrameTimer {

	private long lastTick;
	private float delta;

	public void tick() {
		long now = TimeUtils.nanoTime();
		// A lastTick of 0 means no tick has happened yet. Ticks 16,666,667 ns apart give about
		// 0.0167 s.
		delta = lastTick == 0 ? 0f : (now - lastTick) / 1000000000f;
		lastTick = now;
	}

	public float getDelta() {
		return delta;
	}
}
