/*
 * Effect attached to a CandleFlame, drawn with it each frame and sent its flame messages.
 */
package net.midalor.a.scene.effect;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.midalor.app.scene.effect.event.FlameListener;

public interface Renderable extends FlameListener {

	public void render(Camera camera, SpriteBatch batch, float delta, float startX, float startY);
	
}
