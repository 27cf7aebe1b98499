/*
 * Callbacks for gestures. Taps and swipes carry the release position and the touch's duration;
 * drags carry the position and the movement since the previous drag event.
 */
package com.telleria.Kiwano3dFramework.input.gesture;

/**
 * Receives the gestures a GestureInput recognises; positions are in screen pixels, times in
 * milliseconds.
 */
public interface GestureInputListener {

	public void onTap(int x, int y, int timeDiff);

	public void onSwipeLeft(int x, int y, int timeDiff);

	public void onSwipeRight(int x, int y, int timeDiff);

	public void onTouchDown(int x, int y, int pointer, int button);

	public void onZoom(boolean zoomIn, float distance, float initialDistance);

	public void onZoomEnd();

	public void onDrag(int x, int y, int deltaX, int deltaY, int pointer);

	public void onDragEnd();

	public void onFling(float velocityX, float velocityY);
}
