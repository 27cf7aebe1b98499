/*
 * Holds one float of seconds and a running flag that start, stop and reset set. The two getters
 * return the same total.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils;

/**
 * Counts seconds. update counts only while started; advance counts whether started or not.
 * reset sets the time to 0 and stops the count, so reset then start restarts it.
 */
public class Stopwatch {

	private float time;
	private boolean running;

	public void start() {
		running = true;
	}

	public void stop() {
		running = false;
	}

	public void reset() {
		time = 0f;
		running = false;
	}

	public void update(float delta) {
		if (running) {
			time += delta;
		}
	}

	public void advance(float delta) {
		time += delta;
	}

	public float getTime() {
		return time;
	}

	/**
	 * Returns the same value as getTime.
	 */
	public float getElapsed() {
		return time;
	}
}
