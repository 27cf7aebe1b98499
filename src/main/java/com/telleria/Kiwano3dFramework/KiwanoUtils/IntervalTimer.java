/*
 * Adds each frame's seconds to a running total and fires the listener whenever the total reaches
 * the interval, keeping the excess for the next count.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils;

/**
 * Calls its listener once each time another interval of seconds has passed.
 */
public class IntervalTimer {

	private final float interval;
	private final TimerListener listener;
	private float elapsed;

	public IntervalTimer(float interval, TimerListener listener) {
		this.interval = interval;
		this.listener = listener;
	}

	public void update(float delta) {
		elapsed += delta;
		if (elapsed >= interval) {
			// Subtracting keeps the overshoot: interval 2 and a total of 2.3 leaves 0.3. Each call
			// fires at most once.
			elapsed -= interval;
			listener.onTick();
		}
	}
}
