/*
 * Wraps the scene2d actor that draws a key; ScreenKey positions, shows and fades the key through
 * it.
 */
package com.telleria.Kiwano3dFramework.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The actor that shows a key on the screen.
 */
public class ViewKey {

	private final Actor actor;

	public ViewKey(Actor actor) {
		this.actor = actor;
	}

	public Actor getActor() {
		return actor;
	}
}
