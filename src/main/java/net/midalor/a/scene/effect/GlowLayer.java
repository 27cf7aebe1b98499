/*
 * Starts and stops a flicker on the flame sprite's tint in the app-wide TweenManager; it draws
 * nothing itself. TURN_ON sets lit and starts a GlowPulse chain, TURN_OFF clears lit and kills the
 * tint tweens, and only these two messages return true.
 */
package net.midalor.a.scene.effect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.midalor.app.AppContext;
import net.midalor.app.scene.effect.event.FlameEvent;
import net.midalor.app.scene.effect.event.FlameMessage;

public class GlowLayer implements Renderable {

TweenCallback pulse;
CandleFlame flame;
boolean lit;
// The tween or timeline whose end calls the pulse next; older ones end their loop.
BaseTween<?> loop;

public GlowLayer(CandleFlame flame) {
	super();
	this.flame=flame;
	lit=false;
	pulse = createPulse();
	
}

private TweenCallback createPulse() {
	return new GlowPulse(this);
}

@Override
public void render(Camera camera, SpriteBatch batch, float delta,
		float startX, float startY) {
	
}

@Override
public boolean handle(FlameMessage msg) {
	boolean handled = true;
	
	if(msg.getType().equals(FlameEvent.TURN_OFF))
	{
		lit=false;
		TweenManager tweens = AppContext.getInstance().getTweens();
		// stop the tint tweens (type 7) on the flame sprite
		tweens.killTarget(flame.sprite,7);
		
	}
	else	if(msg.getType().equals(FlameEvent.TURN_ON))
	{
		lit=true;
		TweenManager tweens = AppContext.getInstance().getTweens();
		// Tween.call runs the pulse on the next update; storing it in loop makes it the one source
		// GlowPulse continues from.
		loop = Tween.call(pulse).start(tweens);
	}
	else
	{
		handled = false;
	}		
	return handled;
}

}
