/*
 * Saves and restores the first emitter's x-scale and velocity ranges, so WindEffect can scale them
 * for one draw and then undo it.
 */
package net.midalor.a.scene.effect;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

class ScaleState {
	final WindEffect owner;
	private float savedScaleHigh;
	private float savedScaleLow;
	private float savedVelocityHigh;
	private float savedVelocityLow;


	ScaleState(WindEffect owner) {
		this.owner = owner;
	}

	void save(ParticleEffect wind) {
		this.savedScaleHigh = wind.getEmitters().get(0).getXScale().getHighMax();
		this.savedScaleLow = wind.getEmitters().get(0).getXScale().getLowMax();
		this.savedVelocityHigh = wind.getEmitters().get(0).getVelocity().getHighMax();
		this.savedVelocityLow = wind.getEmitters().get(0).getVelocity().getLowMax();
		
	}

	void restore(ParticleEffect wind) {

		// setHigh and setLow write the saved value to both min and max, so a range whose min
		// differed from its max comes back with both ends equal.
		wind.getEmitters().get(0).getXScale().setHigh(  this.savedScaleHigh );
		wind.getEmitters().get(0).getXScale().setLow(  this.savedScaleLow );

		wind.getEmitters().get(0).getVelocity().setHigh(  this.savedVelocityHigh );
		wind.getEmitters().get(0).getVelocity().setLow(  this.savedVelocityLow );
		
	}
}
