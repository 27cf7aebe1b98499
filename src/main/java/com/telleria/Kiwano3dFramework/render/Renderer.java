/*
 * Drawing contract that Screen drives: render is called each frame before the stage, resize with
 * the screen, and dispose along with it.
 */
package com.telleria.Kiwano3dFramework.render;

/**
 * Draws a screen's content below its user interface.
 */
public interface Renderer {

	public void render(float deltaTime);

	public void resize(int width, int height);

	public void dispose();
}
