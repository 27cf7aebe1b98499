/*
 * Draws a shared wind particle effect at one or more points on a CandleFlame and bends it with
 * device tilt. Each render first turns accelerometer readings into a smoothed wind value on the
 * first emitter. It then draws the effect at every offset, scaling it for that draw through
 * ScaleState. TURN_OFF ends emission and TURN_ON restarts it.
 */
package net.midalor.a.scene.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Peripheral;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import net.midalor.assets.Assets;
import net.midalor.config.GameFlags;
import net.midalor.app.scene.effect.event.FlameEvent;
import net.midalor.app.scene.effect.event.FlameMessage;

import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;
import com.telleria.Kiwano3dFramework.math.Vector3Lite;

public class WindEffect implements Renderable {

	/**
	 * High-pass part of the last accelerometer reading; only x feeds the wind.
	 */
	float[] accelDelta = new float[3];
	/**
	 * Smoothed wind state; only x is used, lerped toward windTarget each frame.
	 */
	Vector3Lite windVelocity = new Vector3Lite();
	Vector3Lite windTarget = new Vector3Lite();
	float[] accelFiltered = new float[3];
	/**
	 * Emitter positions relative to the flame's offset.
	 */
	Array offsets;


	public WindEffect(CandleFlame candleFlame, String effectName, float scale, Vector3Lite...vectors) {
		super();
		this.offsets=new Array(3);
		this.effectName = effectName;
		addOffsets(vectors);
		this.flame = candleFlame;
		this.scaleFactor=scale;
		this.savedScale = new ScaleState(this);
	}


	String effectName;
	CandleFlame flame;
	float scaleFactor;
	ScaleState savedScale;

	private void addOffsets(Vector3Lite...vectors)
	{
		offsets.addAll(vectors);
	}

	@Override
	public void render(Camera camera, SpriteBatch batch, float delta,
			float startX, float startY) {
		
		applyWind(delta);
		
		
		// All offsets share one ParticleEffect, so scale is saved and restored around each draw.
		// Without the restore, the scale would compound every frame. Each draw also updates the
		// effect, so each advances it by its share of delta and the frame adds up to delta.
		ParticleEffect wind = Assets.getInstance().getParticleEffect(effectName);
		
		// Example: flame offset x 100, startX 0 and an offset of 294 put the emitter at x 394.
		Vector3Lite dif = flame.getOffset();
		for(Iterator<Vector3Lite> i = offsets.iterator();i.hasNext();)
		{
			
			Vector3Lite off = i.next();
			
			float newStartX = startX;
			float newStartY = startY;
			
			float posX = dif.getX()+newStartX+off.getX();
			float posY = dif.getY()+newStartY;
			
			wind.setPosition(posX,posY+off.getY());
			
			savedScale.save(wind);
			
			applyScale(wind, this.scaleFactor);
			
			wind.draw(batch, delta / offsets.size);			
			savedScale.restore(wind);
		}
		
	}

	private void applyWind(float delta) {

		// Without an accelerometer the wind stays 0 every frame.
		float windY = 0f;
		
		if(Gdx.input.isPeripheralAvailable(Peripheral.Accelerometer))
		{
			updateAccel();
			float screenFactor = GeometryUtils.screenFactor(GameFlags.enabled);
			float totalVariation = accelDelta[0]*50f*screenFactor;
			float smoothing = 0.1f;
			
				windTarget.x=totalVariation;
				
				float prevX = windVelocity.x;
				
				// The smoothing factor is 0.2 when the target is stronger with the same sign, 0.1
				// when it is weaker, and 0.3 when the sign flips. Example: velocity 10 becomes 14
				// toward 30, 9.5 toward 5, and 1 toward -20.
				boolean sameSign = (GeometryUtils.sign(windVelocity.x)==GeometryUtils.sign(totalVariation));
				
				if(sameSign)
				{
					boolean increasing = ( ( GeometryUtils.abs(totalVariation) > GeometryUtils.abs(windVelocity.x) ) );
					if(increasing)
					{		
						smoothing*=2.0f;
						windVelocity.lerp(windTarget, smoothing );
					}else
					{
						windVelocity.lerp(windTarget, smoothing );
						
					}
				}
				else if(!sameSign)
				{
					smoothing*=3.0f;
					windVelocity.lerp(windTarget, smoothing );
					
				}				
				
			
			// Caps the change per frame at 10 either way: velocity 10 toward -60 would give -11,
			// so it is held at 0.
			float maxDelta = 10f;
			float diffX = windVelocity.x-prevX;
			if(diffX<-maxDelta)
			{
				windVelocity.x = prevX-maxDelta;
			}
			else if(diffX>maxDelta)
			{
				windVelocity.x = prevX+maxDelta;
			}
			
			// Wind is 20 times the velocity, capped at ±800, so any velocity beyond 40 in size
			// gives the same wind.
			windY = windVelocity.x*20f;
			
			if(GeometryUtils.abs(windY)>800f)
			{
				windY=GeometryUtils.sign(windY)*800f;
			}
			
		}
		
		ParticleEffect wind = Assets.getInstance().getParticleEffect(effectName);
		wind.getEmitters().get(0).getWind().setHigh(windY);
	}


	// low-pass filter on the accelerometer; accelDelta keeps the high-pass part
	void updateAccel() {
		// Each axis keeps 80% of its old filtered value and takes about 20% of the new reading.
		accelFiltered[0] = accelFiltered[0]*0.8f + Gdx.input.getAccelerometerX()*0.19999999f;
		accelFiltered[1] = accelFiltered[1]*0.8f + Gdx.input.getAccelerometerY()*0.19999999f;
		accelFiltered[2] = accelFiltered[2]*0.8f + Gdx.input.getAccelerometerZ()*0.19999999f;
		
		accelDelta[0] = Gdx.input.getAccelerometerX()-accelFiltered[0];
		accelDelta[1] = Gdx.input.getAccelerometerY()-accelFiltered[1];
		accelDelta[2] = Gdx.input.getAccelerometerZ()-accelFiltered[2];
		
	}


	/**
	 * Multiplies the current max values; with scale 1.75 a velocity of 100 becomes 175.
	 */
	private void applyScale(ParticleEffect wind, float scale) {
		
		float scaleHigh = wind.getEmitters().get(0).getXScale().getHighMax();
		wind.getEmitters().get(0).getXScale().setHigh(  scaleHigh * scale );

		float scaleLow = wind.getEmitters().get(0).getXScale().getLowMax();
		wind.getEmitters().get(0).getXScale().setLow(  scaleLow * scale );

		
		float velocityHigh = wind.getEmitters().get(0).getVelocity().getHighMax();
		wind.getEmitters().get(0).getVelocity().setHigh(  velocityHigh * scale );
		
		float velocityLow = wind.getEmitters().get(0).getVelocity().getLowMax();
		wind.getEmitters().get(0).getVelocity().setLow(  velocityLow * scale );

		
	}


	@Override
	public boolean handle(FlameMessage msg) {

		
		if(msg.getType().equals(FlameEvent.TURN_OFF))
		{
			ParticleEffect wind = Assets.getInstance().getParticleEffect(effectName);
			// A huge duration timer makes the emitter act as though its duration has run out, so
			// it stops spawning.
			wind.getEmitters().get(0).durationTimer = 3.6E8f;
			
		}
		if(msg.getType().equals(FlameEvent.TURN_ON))
		{
			ParticleEffect wind = Assets.getInstance().getParticleEffect(effectName);
			wind.getEmitters().get(0).durationTimer = 0f;
			// Zeroing the timer and resetting the effect restarts emission from the beginning.
			wind.reset();
		}

		
		
		
		// Messages are never reported as handled.
		return false;
	}

}
