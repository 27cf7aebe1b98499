/*
 * Mutable state for one drawable sprite: a texture reference, a fixed size, position, rotation,
 * alpha and an RGB tint. SpriteAccessor sets these by tween type, and renderers read them each
 * frame through the getters. Alpha and all three tint channels start at 1, so a new sprite draws
 * opaque and untinted; x, y and rotation start at 0.
 */
package net.midalor.a.g.sprite;

import net.midalor.a.g.texture.TextureRef;

public class SpriteState  {

	TextureRef texture;
	float width;
	float height;
	float x;
	float y;
	float rotation;
	float alpha;
	float red;
	float green;
	float blue;



	/**
	 * Builds the TextureRef from the atlas and region names.
	 */
	public SpriteState(String atlas, String region, float width, float height) {
		this(new TextureRef(atlas,region), width, height);
		
	}
	
	public SpriteState(TextureRef texture, float width, float height) {
		super();
	
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.alpha=1.0f;

		this.red=1.0f;
		this.green=1.0f;
		this.blue=1.0f;

	}
	
	public String getAtlas() {
		return texture.getAtlas();
	}
	
	public String getRegion() {
		return texture.getRegion();
	}

	
	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}


	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}


	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}


	public float getRotation() {
		return rotation;
	}


	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}
	public float getBlue() {
		return blue;
	}

	
}
