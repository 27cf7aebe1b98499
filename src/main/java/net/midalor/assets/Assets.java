/*
 * Wraps one libGDX AssetManager in a singleton that is created on first use. loadCandleAssets
 * queues the wind particle effect and six texture atlases, then blocks until all of them are in
 * memory. Only after that can the getters look up atlas regions, and the effect, by path. dispose
 * releases the effect and the manager, then clears the singleton, so the next getInstance starts
 * with a new, empty manager.
 */
package net.midalor.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import net.midalor.a.g.texture.TextureRef;

public class Assets {

	private static Assets instance;
	
	AssetManager manager;

	private Assets() {
		manager = new AssetManager();
		// Particle effects get a loader with an internal-file resolver, so the .p path and the
		// images it refers to are read from internal app files.
		manager.setLoader(ParticleEffect.class, new ParticleEffectLoader(new InternalFileHandleResolver()));
	}
	
	/**
	 * Not synchronized. The first caller creates the instance, and a call after dispose creates a
	 * new one.
	 */
	public static Assets getInstance() {
		if (instance == null) {
			instance = new Assets();
		}
		return instance;
	}
	
	public boolean isLoaded(String name) {
		// Answers only for a TextureAtlas under that name. A path loaded as another type reports
		// false.
		return manager.isLoaded(name, TextureAtlas.class);
	}

	public TextureRegion getRegion(TextureRef ref) {
		return getRegion(ref.getAtlas(), ref.getRegion());
	}

	public TextureRegion getRegion(String atlas, String region) {
		// In libGDX, manager.get throws when the atlas is not loaded yet, and findRegion returns
		// null for an unknown region name.
		return manager.get(atlas, TextureAtlas.class).findRegion(region);
	}

	public float getRegionWidth(String atlas, String region) {
		return getRegion(atlas, region).getRegionWidth();
	}

	public float getRegionHeight(String atlas, String region) {
		return getRegion(atlas, region).getRegionHeight();
	}

	/**
	 * Keeps the region's aspect ratio. For example, a 350x100 region at width 175 gives 175 / 350
	 * * 100 = 50.
	 */
	public float getScaledHeight(String atlas, String region, float width) {
		return width / getRegionWidth(atlas, region) * getRegionHeight(atlas, region);
	}

	
	public ParticleEffect getParticleEffect(String path) {
		// Returns null rather than throwing when nothing is loaded under the path. The check is by
		// path only, not by type.
		return manager.isLoaded(path) ? manager.get(path, ParticleEffect.class) : null;
	}
	
	public void dispose() {
		Logger.log(this, "Disposing all assets...");
		// The effect is fetched while the manager still holds it, so it must be released before
		// manager.dispose.
		disposeWindEffect();
		manager.dispose();
		instance = null;
	}

	public void loadCandleAssets() {
		Logger.log(this, "Loading Candle Assets...");
		manager.load("data/izioWind.p", ParticleEffect.class);
		manager.load("data/candles.pack", TextureAtlas.class);
		manager.load("data/backgrounds.pack", TextureAtlas.class);
		manager.load("data/bokehcold.pack", TextureAtlas.class);
		manager.load("data/bokehwarm.pack", TextureAtlas.class);
		manager.load("data/bokehhearts.pack", TextureAtlas.class);
		manager.load("data/ui.pack", TextureAtlas.class);
		// Blocks the calling thread until every queued asset has finished loading.
		manager.finishLoading();
	}
	
	private void disposeWindEffect() {
		ParticleEffect pe = getParticleEffect("data/izioWind.p");
		if (pe != null) {
			pe.dispose();
		}
	}
}
