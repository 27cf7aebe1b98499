/*
 * Pairs an atlas name with a region name so a texture region can later be looked up by both.
 */
package net.midalor.a.g.texture;

public class TextureRef  {

	String atlas;
	String region;
	
	public TextureRef(String atlas, String region) {
		super();
		this.atlas = atlas;
		this.region = region;
	}

	public String getAtlas() {
		return atlas;
	}

	public String getRegion() {
		return region;
	}


	
}
