/*
 * A positioned sprite with a list of attached effects. render draws the tinted base texture, then
 * every renderable in the order added. handle forwards each flame message to all of them and
 * always returns false.
 */
package net.midalor.a.scene.effect;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import net.midalor.assets.Assets;
import net.midalor.a.g.sprite.SpriteState;
import net.midalor.a.g.texture.TextureRef;
import net.midalor.app.scene.effect.event.FlameListener;
import net.midalor.app.scene.effect.event.FlameMessage;

import com.telleria.Kiwano3dFramework.math.Vector3Lite;

public class CandleFlame implements FlameListener{

	SpriteState sprite;

	public CandleFlame(TextureRef ref, float width, float height) {
		super();
		// The texture must be set before the sprite is built, since SpriteState keeps this
		// reference.
		this.texture = ref;
		this.renderables = new Array(true, 5);

		this.sprite = new SpriteState(texture, width, height);
		
	}

	Vector3Lite offset = new Vector3Lite();
	TextureRef texture;
	Array renderables;

	
	public Vector3Lite getOffset() {
		return offset;
	}
	
	public float getWidth() {
		return sprite.getWidth();
	}
	
	public void addRenderable(Renderable renderable)
	{
		renderables.add(renderable);
		
	}
	public void render(Camera camera, SpriteBatch batch, float delta, float startX, float startY) {
		
		Assets assets = Assets.getInstance();
		
		
		
		batch.setColor(sprite.getRed(), sprite.getGreen(), sprite.getBlue(), sprite.getAlpha());

		// Only x is shifted by startX; the base sprite's y is the offset alone, while renderables
		// receive startY.
		batch.draw(assets.getRegion(texture), startX+offset.getX(), offset.getY(), sprite.getWidth(), sprite.getHeight());
		
		// Resetting to white keeps the tint from leaking into later draws on the batch.
		batch.setColor(1, 1, 1, 1);

		
		for(Iterator<Renderable> i = renderables.iterator();i.hasNext();)
		{
			i.next().render(camera, batch, delta, startX, startY);
		}
		
	}

	@Override
	public boolean handle(FlameMessage msg) {
		
		
		for(Iterator<Renderable> i = renderables.iterator();i.hasNext();)
		{
			i.next().handle(msg);
		}

		
		return false;
	}
}
