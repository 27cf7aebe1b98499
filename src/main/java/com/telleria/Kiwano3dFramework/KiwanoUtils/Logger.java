/*
 * Forwards a message to libGDX's application log, tagged with the simple class name of the given
 * object, which must not be null.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils;

import com.badlogic.gdx.Gdx;

/**
 * Writes to the application's log, tagged with the source's class name.
 */
public class Logger {

	public static void log(Object source, String text) {
		Gdx.app.log(source.getClass().getSimpleName(), text);
	}
}
