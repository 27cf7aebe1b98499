/*
 * Input processor that follows pointer 0 from down to up and ignores all other pointers. touchDown
 * records the start point and time. touchDragged reports drags once the pointer leaves a dead
 * zone. touchUp classifies the whole touch as a tap or a swipe, and every result goes to the
 * listener.
 */
package com.telleria.Kiwano3dFramework.input.gesture;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;

/**
 * Turns the first pointer's touches into taps, drags and horizontal swipes, all in screen pixels.
 * It never consumes an event, so the screens behind it still get every touch.
 */
public class GestureInput extends InputAdapter {

	private final int tapWidth;
	private final int tapHeight;
	private final int dragDistance;
	private final int swipeDistance;
	private final int swipeMaxDeviation;
	private final float maxTapTime;
	private final boolean swipeEnabled;
	private final GestureInputListener listener;
	/**
	 * The start fields hold the touch-down point; the last fields hold the previous drag point,
	 * which drag deltas are measured from.
	 */
	private int startX, startY, lastX, lastY;
	private long startTime;
	private boolean dragging;

	/**
	 * A tap ends within the tap square around its start and within maxTapTime seconds. A swipe
	 * travels at least swipeDistance across and at most swipeMaxDeviation up or down. Drags begin
	 * once the pointer is dragDistance away from its start.
	 */
	public GestureInput(int tapWidth, int tapHeight, int dragDistance, int swipeDistance, int swipeMaxDeviation,
			float maxTapTime, boolean swipeEnabled, GestureInputListener listener) {
		this.tapWidth = tapWidth;
		this.tapHeight = tapHeight;
		this.dragDistance = dragDistance;
		this.swipeDistance = swipeDistance;
		this.swipeMaxDeviation = swipeMaxDeviation;
		this.maxTapTime = maxTapTime;
		this.swipeEnabled = swipeEnabled;
		this.listener = listener;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (pointer == 0) {
			startX = lastX = x;
			startY = lastY = y;
			// Event times are in nanoseconds; touchUp turns the difference into milliseconds.
			startTime = Gdx.input.getCurrentEventTime();
			dragging = false;
			listener.onTouchDown(x, y, pointer, button);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (pointer == 0) {
			// Once set, dragging stays true for the rest of the touch, even if the pointer comes
			// back near its start. With dragDistance 10, drags begin 11 pixels off on either axis.
			dragging |= Math.abs(x - startX) > dragDistance || Math.abs(y - startY) > dragDistance;
			if (dragging) {
				listener.onDrag(x, y, x - lastX, y - lastY, pointer);
			}
			// Updated on every drag event, even before dragging starts, so the first onDrag delta
			// is measured from the previous event, not from the start.
			lastX = x;
			lastY = y;
		}
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (pointer != 0) {
			return false;
		}
		int dx = x - startX;
		int dy = y - startY;
		// Converts nanoseconds to whole milliseconds, truncating the rest.
		int time = (int) ((Gdx.input.getCurrentEventTime() - startTime) / 1000000L);
		// The halves use integer division: tapWidth 41 allows 20 pixels either side, and
		// maxTapTime 0.3 s allows 300 ms. The tap test comes first, so a short touch is never also
		// a swipe.
		if (Math.abs(dx) <= tapWidth / 2 && Math.abs(dy) <= tapHeight / 2 && time <= maxTapTime * 1000) {
			listener.onTap(x, y, time);
		} else if (swipeEnabled && Math.abs(dx) >= swipeDistance && Math.abs(dy) <= swipeMaxDeviation) {
			if (dx < 0) {
				listener.onSwipeLeft(x, y, time);
			} else {
				listener.onSwipeRight(x, y, time);
			}
		}
		// Sent after any tap or swipe callback, so drag handling ends last.
		if (dragging) {
			listener.onDragEnd();
		}
		return false;
	}
}
