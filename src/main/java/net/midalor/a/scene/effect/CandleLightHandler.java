/*
 * Flame message handler that tweens the flame sprite's tint between grey and full colour. Its
 * render method draws nothing.
 */
package net.midalor.a.scene.effect;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.midalor.app.AppContext;
import net.midalor.app.scene.effect.event.FlameEvent;
import net.midalor.app.scene.effect.event.FlameMessage;

/**
 * Dims the flame's sprite when the flame goes out and brings it back to white when it is lit. It
 * tweens the tint as type 6, which GlowLayer leaves running, and draws nothing.
 */
public class CandleLightHandler implements Renderable {

	private static final float DIM = 0.35f;
	private static final float DURATION = 1.5f;

	/**
	 * The flame whose sprite gets tinted; it is read each time a message arrives.
	 */
	CandleFlame flame;

	public CandleLightHandler(CandleFlame flame) {
		super();
		this.flame = flame;
	}

	@Override
	public void render(Camera camera, SpriteBatch batch, float delta,
			float startX, float startY) {

	}

	@Override
	public boolean handle(FlameMessage msg) {
		float shade;
		// TURN_OFF dims the tint to DIM and TURN_ON restores it to 1. RESET_FLAME_TIMER and any
		// other type return false and leave the tint alone.
		if (msg.getType().equals(FlameEvent.TURN_OFF)) {
			shade = DIM;
		} else if (msg.getType().equals(FlameEvent.TURN_ON)) {
			shade = 1f;
		} else {
			return false;
		}
		TweenManager tweens = AppContext.getInstance().getTweens();
		// Kills only the type 6 tweens on the sprite, so a quick off then on turns around from the
		// current shade instead of finishing the old fade.
		tweens.killTarget(flame.sprite, 6);
		// The same value three times gives a grey. An off message takes the tint to 0.35 over 1.5
		// s.
		Tween.to(flame.sprite, 6, DURATION).target(shade, shade, shade).start(tweens);
		return true;
	}

}
