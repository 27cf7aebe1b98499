/*
 * Converts between screen pixels and world units through one camera that every user of the single
 * instance shares. setCamera must run before any conversion, because every method reads that
 * camera.
 */
package com.telleria.Kiwano3dFramework.geom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;

/**
 * Maps screen pixels (y down) to the world units of the camera given to setCamera (y up).
 */
public class CoordinateConverter {

	/** The height of the design every layout length is given in. */
	private static final float DESIGN_HEIGHT = 1280f;

	private static final CoordinateConverter instance = new CoordinateConverter();
	private static Camera camera;
	/**
	 * Reused by every unproject call, so each result is a field of this shared vector and must be
	 * read before the next conversion.
	 */
	private final Vector3 tmp = new Vector3();

	public static CoordinateConverter getInstance() {
		return instance;
	}

	public static void setCamera(Camera camera) {
		CoordinateConverter.camera = camera;
	}

	public float toWorldX(int screenX) {
		// unproject takes the full screen as its viewport and flips y, so only the axis asked for
		// is kept.
		return camera.unproject(tmp.set(screenX, 0, 0)).x;
	}

	public float toWorldY(int screenY) {
		return camera.unproject(tmp.set(0, screenY, 0)).y;
	}

	/**
	 * A horizontal distance in pixels, in world units.
	 */
	public float convertDeltaX(int deltaX) {
		// With a viewport 720 wide on a 1080-pixel screen, 150 pixels become 100 units.
		return deltaX * camera.viewportWidth / Gdx.graphics.getWidth();
	}

	/**
	 * A length of the design, in world units.
	 */
	public float scale(float length) {
		// With a viewport 640 high, a design length of 100 becomes 50.
		return length * camera.viewportHeight / DESIGN_HEIGHT;
	}
}
