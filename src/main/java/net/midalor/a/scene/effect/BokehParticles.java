/*
 * Creates the particle sprites for a BokehLayer, each particleSize wide, with heights taken from
 * Assets.
 */
package net.midalor.a.scene.effect;

import com.badlogic.gdx.utils.Array;

import net.midalor.assets.Assets;
import net.midalor.a.g.sprite.SpriteState;

class BokehParticles {
	final BokehLayer layer;


	BokehParticles(BokehLayer layer, int maxParticles, float particleSize, String pack, String...sprites) {
		this.layer = layer;		
		particles = new Array<SpriteState>(true, maxParticles);
		
Assets assets = Assets.getInstance();
	
	int max = sprites.length;

	for(int i=0;i<maxParticles;i++)
		{
			// Names are used in turn: 32 particles over 5 names use each name 6 or 7 times; an
			// empty name list makes i % 0 throw ArithmeticException.
			float height = assets.getScaledHeight(pack, sprites[i%max], particleSize);
			
			SpriteState particle = new SpriteState(pack, sprites[i%max], particleSize, height);
			particles.add(particle);
		}
 	
	}

	Array<SpriteState> particles;
	


}
