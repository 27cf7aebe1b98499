/*
 * Each call schedules the next step of the glow flicker and records that timeline in the layer's
 * loop, so the chain repeats until it is stopped.
 */
package net.midalor.a.scene.effect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import net.midalor.app.AppContext;
import net.midalor.a.g.sprite.SpriteState;

import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;

class GlowPulse implements TweenCallback {

	final GlowLayer glow;


	GlowPulse(GlowLayer glow) {
		super();
		this.glow = glow;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// The loop ends once the flame is out, or once a later TURN_ON has started a newer loop.
		if (!glow.lit || source != glow.loop) {
			return;
		}
		TweenManager tweens = AppContext.getInstance().getTweens();
		SpriteState spriteSt = glow.flame.sprite;
		
		boolean r = spriteSt.getRed()!=1f;
		boolean g = spriteSt.getGreen()!=1f;
		boolean b = spriteSt.getBlue()!=1f;
		
		// If any channel is not exactly 1, the flicker waits 2.5 and checks again.
		if(r || g ||b)
		{		
			Timeline seq = Timeline.createSequence()
				.pushPause(2.5f)
			.setCallback(this);		
			glow.loop = seq.start(tweens);			
		}
		else
		{
			float scale = 0.2f;
			float baseT = 0.45f;
			// Example: a random 0.5 gives 0.55 per half, so one dim-and-back pulse takes 1.1.
			float time  = baseT+GeometryUtils.random()*scale;
			Timeline seq = Timeline.createSequence()
			.push(Tween.to(spriteSt,7,time)
				.target(0.95f,0.95f,0.95f))
			.push(Tween.to(spriteSt,7,time)
					.target(1f,1f,1f)
			)
			.setCallback(this);		
			// Each pulse ends at exactly 1, 1, 1, so the next check takes this branch again.
			glow.loop = seq.start(tweens);		
			
		}
		
		
	}


}
