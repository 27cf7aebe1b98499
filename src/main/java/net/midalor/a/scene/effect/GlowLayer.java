package net.midalor.a.scene.effect;

import a.a.m;
import a.a.p;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.midalor.app.AppContext;
import net.midalor.app.scene.effect.event.FlameEvent;
import net.midalor.app.scene.effect.event.FlameMessage;

/**
 * Reacts to messages only and draws nothing.
 */
public class GlowLayer implements Renderable {

m pulse;
CandleFlame flame;
boolean lit;

public GlowLayer(CandleFlame flame) {
	super();
	this.flame=flame;
	lit=false;
	// The same GlowPulse is reused on every TURN_ON.
	pulse = createPulse();
	
}

private m createPulse() {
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
		p tweens = AppContext.getInstance().getTweens();
		// stop the tint tweens (type 7) on the flame sprite
		tweens.b(flame.sprite,7);
		
	}
	else	if(msg.getType().equals(FlameEvent.TURN_ON))
	{
		lit=true;
		p tweens = AppContext.getInstance().getTweens();
		a.a.i.b(pulse).a(tweens);
	}
	else
	{
		handled = false;
	}		
	return handled;
}

}
