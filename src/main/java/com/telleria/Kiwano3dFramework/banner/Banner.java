/*
 * Contract for an overlay banner that the application shows, touches and updates each frame with
 * the elapsed seconds.
 */
package com.telleria.Kiwano3dFramework.banner;

/**
 * A banner shown over the application, which decides itself when to appear and hide.
 */
public interface Banner {

	public boolean isVisible();

	public void show();

	public void touch(int screenX, int screenY);

	public void update(float delta);
}
