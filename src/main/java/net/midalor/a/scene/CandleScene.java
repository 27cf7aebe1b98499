/*
 * Builds the candle and background sprites, each a CandleFlame carrying its own effects, and
 * drives their on/off state. Flame messages enter through handle: a timer reset is handled
 * locally, while every other message updates the on flag and the sound and is then broadcast to
 * all candles and then all backgrounds. update advances the timer each frame and sends TURN_OFF
 * once it passes 2700. The scene sends itself TURN_ON at construction, which starts the sound and
 * the timer.
 */
package net.midalor.a.scene;

import com.badlogic.gdx.Gdx;

import java.util.Iterator;

import net.midalor.app.AppContext;
import net.midalor.assets.Assets;
import net.midalor.assets.SpriteNames;
import net.midalor.control.Switchable;
import net.midalor.a.g.texture.TextureRef;
import net.midalor.a.scene.effect.BokehLayer;
import net.midalor.a.scene.effect.CandleFlame;
import net.midalor.a.scene.effect.CandleLightHandler;
import net.midalor.a.scene.effect.GlowLayer;
import net.midalor.a.scene.effect.ObjectList;
import net.midalor.a.scene.effect.WindEffect;
import net.midalor.app.scene.effect.event.FlameEvent;
import net.midalor.app.scene.effect.event.FlameListener;
import net.midalor.app.scene.effect.event.FlameMessage;

import com.telleria.Kiwano3dFramework.KiwanoUtils.Stopwatch;
import com.telleria.Kiwano3dFramework.math.Vector3Lite;

public class CandleScene implements FlameListener {

	ObjectList backgrounds;
	ObjectList candles;
	ObjectList layers;
	boolean on;
	Stopwatch timer;

	public CandleScene() {
		super();
		backgrounds=new ObjectList();
		candles = new ObjectList();
		layers = new ObjectList();
		timer = new Stopwatch();
		createCandles();		
		createBackgrounds();		
		
		// TURN_ON is sent only after both lists are filled, so dispatch reaches every flame and
		// each GlowLayer and WindEffect starts lit.
		handle(new FlameMessage(FlameEvent.TURN_ON));
		
	}
	

	public void update(float delta)
	{
		timer.update(Gdx.graphics.getDeltaTime());
	
		// Sends TURN_OFF once the timer passes 2700; RESET_FLAME_TIMER or a new TURN_ON restarts
		// the count.
		if(timer.getTime()>2700f)
		{
			handle(new FlameMessage(FlameEvent.TURN_OFF));
		}
	}

	private void createCandles() {
 
		
		CandleFlame candle;
		
		// Each candle gets its wind effect first, inside createCandle, then a light handler and a
		// glow layer; CandleFlame renders its effects in that order.
		candle = createCandle("data/candles.pack","candle-red","heater-off",600f,0.49f, 0.88f, 1.75f);
		candle.addRenderable(new CandleLightHandler(candle));
		candle.addRenderable(new GlowLayer(candle));


		candle = createCandle("data/candles.pack","candle-5-on","candle-5-off",600f,0.52f, 0.76f, 1.5f);
		candle.addRenderable(new CandleLightHandler(candle));
		candle.addRenderable(new GlowLayer(candle));


		candle = createCandle("data/candles.pack","heater-on","heater-off",600f,0.48f, 0.76f, 1.75f);
		candle.addRenderable(new CandleLightHandler(candle));
		candle.addRenderable(new GlowLayer(candle));


	}
	
	private void createBackgrounds() {
 
		
		CandleFlame bg;
		
		// Each background is 800 wide, so addSprite places it at x offset 0; the first three also
		// get a bokeh layer of 32 particles at size 225.
		bg = createBackground("data/backgrounds.pack","bgrose2","bgrose2",800f);
		bg.addRenderable(new BokehLayer(bg, 32, 225f, 1.0f, "data/bokehhearts.pack", SpriteNames.hNames));
		bg.addRenderable(new CandleLightHandler(bg));

		bg = createBackground("data/backgrounds.pack","bgrose","bgrose",800f);
		bg.addRenderable(new BokehLayer(bg, 32, 225f, 1.0f, "data/bokehwarm.pack", SpriteNames.cNames));
		bg.addRenderable(new CandleLightHandler(bg));

		bg = createBackground("data/backgrounds.pack","empty","empty",800f);
		bg.addRenderable(new BokehLayer(bg, 32, 225f, 1.0f, "data/bokehcold.pack", SpriteNames.zNames));
		bg.addRenderable(new CandleLightHandler(bg));
		
		bg = createBackground("data/backgrounds.pack","bgrose2","bgrose2",800f);
		bg.addRenderable(new CandleLightHandler(bg));

	}

	
	private CandleFlame createBackground(String pack, String region, String regionOff, float width) {
		
		float height;
		height = computeHeight(pack, region, width);
		CandleFlame backgroundSprite = addSprite(pack,region,regionOff,backgrounds,width,height);
		return backgroundSprite;
	}

	private CandleFlame createCandle(String pack, String region, String regionOff, float width, float lightX, float lightY, float windScale) {
		float height;
		height = computeHeight(pack, region, width);
		CandleFlame candlelightSprite = addSprite(pack,region,regionOff,candles,width,height);

		// lightX and lightY are fractions of the sprite's size: width 600 and lightX 0.49 put the
		// wind emitter 294 to the right of the flame's offset.
		candlelightSprite.addRenderable(new WindEffect(candlelightSprite,  "data/izioWind.p", windScale, new Vector3Lite(width*lightX,height*lightY,0f)));
		
		return candlelightSprite;
	}

	
	public boolean isOn()
	{
		return on;
	}


	// Height of the region when scaled to the given width
	private float computeHeight(String pack, String region, float width) {
		Assets assets  = Assets.getInstance();
		// Example: a region 300 wide and 450 tall drawn 600 wide gives scale 2 and height 900; a
		// region width of 0 gives a non-finite height.
		float scale = width / assets.getRegionWidth(pack, region);
		return assets.getRegionHeight(pack, region)*scale;
	}


	private CandleFlame addSprite(String pack, String region, String regionOff, ObjectList target, float width, float height) {
		CandleFlame flame = new CandleFlame(new TextureRef(pack,region),  width,  height);
		// Centers the sprite on x = 400: a 600-wide candle gets offset 100, an 800-wide background
		// gets 0.
		flame.getOffset().set(400f-width/2f,0f,0f);		
		target.add(flame);
		
		return flame;
	}

	public Iterator getCandleIterator() {
		return candles.iterator();
	}
	
	public Iterator getBackgroundIterator() {
		return backgrounds.iterator();
	}

	@Override
	public boolean handle(FlameMessage msg) {
		boolean handled = false;
		
		// Only RESET_FLAME_TIMER reports true; it restarts the count toward the automatic
		// TURN_OFF.
		if(msg.getType().equals(FlameEvent.RESET_FLAME_TIMER))
		{
			timer.reset();
			timer.start();
			handled=true;
		}
		else
		{
			updateState(msg);
			updateSound(msg);
			// Candles hear each message before backgrounds; messages other than TURN_ON and
			// TURN_OFF change neither the on flag nor the sound.
			dispatch(candles.iterator(), msg);
			dispatch(backgrounds.iterator(), msg);
		}
		
		return handled;
	}

	private void updateState(FlameMessage msg) {
		if(msg.getType().equals(FlameEvent.TURN_ON))
		{
			on=true;
		}
		else if(msg.getType().equals(FlameEvent.TURN_OFF))
		{
			on=false;			
		}	
	}

	private void dispatch(Iterator iter,
			FlameMessage msg) {
		while(iter.hasNext())
		{
			CandleFlame flame = (CandleFlame) iter.next();
			flame.handle(msg);
		}
	}

	private void updateSound(FlameMessage msg) {
		Switchable sound = AppContext.getInstance().getSound();
		boolean turnOn =msg.getType().equals(FlameEvent.TURN_ON);
		boolean turnOff =msg.getType().equals(FlameEvent.TURN_OFF);
		
		if(turnOn)
		{
			sound.turnOn();
			// TURN_ON restarts the timer, while TURN_OFF resets it without starting it.
			timer.reset();
			timer.start();

		}
		else if(turnOff)
		{
			sound.turnOff();
			timer.reset();

		}
	}



	
}
