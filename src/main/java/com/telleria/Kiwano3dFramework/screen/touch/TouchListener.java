/*
 * Callback that Screen invokes for every press, release and drag, before its keys see the touch.
 */
package com.telleria.Kiwano3dFramework.screen.touch;

/**
 * Receives every touch of a screen, in screen pixels.
 */
public interface TouchListener {

	public void onTouch(int screenX, int screenY, TouchEvent event);
}
