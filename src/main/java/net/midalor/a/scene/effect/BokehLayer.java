/*
 * Draws a field of drifting bokeh sprites over a CandleFlame, tinted by that flame's current
 * color. The layer owns a private TweenManager that it advances in render, and each particle loops
 * through random animations driven by its own BokehTween.
 */
package net.midalor.a.scene.effect;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import net.midalor.assets.Assets;
import net.midalor.a.g.sprite.SpriteState;
import net.midalor.app.scene.effect.event.FlameMessage;

public class BokehLayer implements Renderable{

	private CandleFlame flame;
	TweenManager tweenGroup;
	BokehParticles particles;
	float sizeScale;
	
	public BokehLayer(CandleFlame flame, int maxParticles, float particleSize, float sizeScale, String pack, String...sprites) {
		super();
		this.flame = flame;
		
		tweenGroup  = new TweenManager();
 		particles = new BokehParticles(this, maxParticles, particleSize, pack, sprites);
 		this.sizeScale=sizeScale;
 		// Tween.call fires each callback on the first update of tweenGroup, which starts that
 		// particle's first animation.
 		for (SpriteState sprite : particles.particles) {
 			Tween.call(newCallback(sprite)).start(tweenGroup);
		}
	}

	@Override
	public void render(Camera camera, SpriteBatch batch, float delta,
			float startX, float startY) {
		tweenGroup.update(delta);
		Assets assets = Assets.getInstance();
		for (SpriteState sprite : particles.particles) {
			TextureRegion spriteReg = assets.getRegion(sprite.getAtlas(),sprite.getRegion());
			
			SpriteState flameSprite = flame.sprite;
			
			// RGB comes from the flame sprite and alpha from the particle, so the glow pulse also
			// tints the particles.
			batch.setColor(flameSprite.getRed(), flameSprite.getGreen(), flameSprite.getBlue(), sprite.getAlpha());

			// The rotation field is passed as both scale factors with a draw angle of 0, so tween
			// type 2 changes the particle's size here.
			batch.draw(spriteReg, sprite.getX()+startX, sprite.getY()+startY, 
					sprite.getWidth()/2f, sprite.getHeight()/2f, sprite.getWidth(), sprite.getHeight(), sprite.getRotation(), sprite.getRotation(),0f);
			
			batch.setColor(1, 1, 1, 1);

			
		}
	}

	private TweenCallback newCallback(SpriteState sprite)
	{
		return new BokehTween(this, sprite);
	}

	@Override
	public boolean handle(FlameMessage msg) {
		return false;
	}



}
