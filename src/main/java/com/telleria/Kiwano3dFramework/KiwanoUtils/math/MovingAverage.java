/*
 * Keeps the last values in a ring buffer. next is the slot to overwrite, and count is how many
 * slots hold data, capped at the array length.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils.math;

/**
 * The mean of the last size values added; 0 before the first.
 */
public class MovingAverage {

	private final float[] values;
	private int count;
	private int next;

	public MovingAverage(int size) {
		values = new float[size];
	}

	public void add(float value) {
		values[next] = value;
		next = (next + 1) % values.length;
		count = Math.min(count + 1, values.length);
	}

	public float getAverage() {
		float sum = 0f;
		// Before the ring fills, only the first count slots are summed. Once it is full every slot
		// is summed, so their order doesn't matter.
		for (int i = 0; i < count; i++) {
			sum += values[i];
		}
		return count == 0 ? 0f : sum / count;
	}

	public void reset() {
		// Old values stay in the array, but a count of 0 hides them until they are overwritten.
		count = 0;
		next = 0;
	}
}
