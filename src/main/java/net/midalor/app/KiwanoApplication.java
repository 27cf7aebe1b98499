/*
 * Drives the libGDX lifecycle. The constructor stores the sample source and sound switch in
 * AppContext and registers the tween accessors. create loads assets and shows the first screen,
 * and render advances a FrameTimer and passes its delta to the current screen. setScreen swaps
 * screens inside the ScreenStack, which create installs as the input processor, and disposes the
 * old screen. resize, pause and resume reach the screen only when one exists.
 */
package net.midalor.app;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;
import com.telleria.Kiwano3dFramework.KiwanoUtils.PendingAction;
import com.telleria.Kiwano3dFramework.KiwanoUtils.ResourceType;
import com.telleria.Kiwano3dFramework.input.ScreenStack;
import com.telleria.Kiwano3dFramework.scene.component.ComponentInfo;
import com.telleria.Kiwano3dFramework.scene.component.ComponentKey;
import com.telleria.Kiwano3dFramework.scene.component.ComponentMarker;
import com.telleria.Kiwano3dFramework.time.FrameTimer;
import com.telleria.Kiwano3dFramework.math.Vector3Lite;
import com.telleria.Kiwano3dFramework.anim.accessor.ConfigFactory;
import com.telleria.Kiwano3dFramework.anim.accessor.InstanceFactory;
import com.telleria.Kiwano3dFramework.anim.accessor.ResourceFactory;
import com.telleria.Kiwano3dFramework.anim.accessor.ScreenFactory;
import com.telleria.Kiwano3dFramework.anim.accessor.SingletonFactory;
import com.telleria.Kiwano3dFramework.screen.Screen;
import com.telleria.Kiwano3dFramework.ui.ServiceKey;
import com.telleria.Kiwano3dFramework.screen.ViewKey;
import com.telleria.Kiwano3dFramework.screen.touch.ScreenKey;

import net.midalor.a.g.sprite.SpriteAccessor;
import net.midalor.a.g.sprite.SpriteState;
import net.midalor.assets.Assets;
import net.midalor.control.SampleSource;
import net.midalor.control.Switchable;
import net.midalor.screen.GameScreen;

/**
 * Application listener that keeps the current screen and the frame timer and
 * forwards lifecycle events to the screen.
 * 
 */
public class KiwanoApplication implements ApplicationListener {

	Screen screen;
	FrameTimer timer;
	private PendingAction pendingAction;
	int lastScreenId;
  	/**
  	 * Set to MAIN by both the constructor and create; updateState reads it each frame.
  	 */
  	AppState state;

	/**
	 * Stores the sample source and the sound switch in {@link AppContext} and registers the
	 * accessor for each animated type.
	 */
	public KiwanoApplication(SampleSource sampleSource, Switchable sound) {
		AppContext.getInstance().setSampleSource(sampleSource);
		AppContext.getInstance().setSound(sound);
		// The Tween engine finds an accessor by the target's class, so any type animated with
		// Tween.to needs an entry here. For example, the PageChooser scroll tween relies on the
		// Vector3Lite entry.
		Tween.registerAccessor(ServiceKey.class, new InstanceFactory());
		Tween.registerAccessor(InstanceFactory.class, new InstanceFactory());
		Tween.registerAccessor(ScreenKey.class, new InstanceFactory());
		Tween.registerAccessor(ViewKey.class, new InstanceFactory());
		Tween.registerAccessor(Vector3Lite.class, new SingletonFactory());
		Tween.registerAccessor(ComponentKey.class, new SingletonFactory());
		Tween.registerAccessor(ComponentMarker.class, new ResourceFactory());
		Tween.registerAccessor(ComponentInfo.class, new ScreenFactory());
		Tween.registerAccessor(ResourceType.class, new ConfigFactory());
		Tween.registerAccessor(SpriteState.class, new SpriteAccessor());
		// Lets a single tween set up to five values at once.
		Tween.setCombinedAttributesLimit(5);
		lastScreenId = -1;
		this.state = AppState.MAIN;
	}

	/**
	 * Sets up input, loads the assets and shows the first screen.
	 */
	@Override
	public void create() {
		Logger.log(this, "On Create!");
		// Clears any screen, assets and input stack left from an earlier run. On the first run the
		// screen is null, so only the assets and the stack are cleared.
		dispose();

		Gdx.input.setCatchBackKey(false);
		// The stack receives all input events, so pushing a screen in setScreen routes input to
		// it.
		Gdx.input.setInputProcessor(ScreenStack.getInstance());
		
		Assets.getInstance().loadCandleAssets();
		setScreen(new GameScreen(this));
		this.state = AppState.MAIN;
		// The timer exists only after create, so render would throw NullPointerException if it ran
		// first.
		timer = new FrameTimer();
	}

	/**
	 * Refresh screen data and render graphic (is called in infinity loop).
	 */
	@Override
	public void render() {
		updateState();
		timer.tick();
		if (screen != null) {
			screen.render(timer.getDelta());
		}
	}

	/**
	 * Reloads the candle assets on each frame where the state is MAIN and the screen is not a
	 * GameScreen. After create sets a GameScreen, no reload happens.
	 */
	private void updateState() {
		final boolean isMenu = screen instanceof GameScreen;
		final boolean reload = state.equals(AppState.MAIN)
				&& !isMenu;

		final Assets assets = Assets.getInstance();

		if (reload) {
			assets.loadCandleAssets();
		}
		pendingAction = null;
		
	}

	private void setScreen(Screen screen) {
		final ScreenStack inputMultiplexer = ScreenStack.getInstance();
		// The new screen is pushed before the old one is removed and disposed. It is then shown
		// and sized to the current window so it can lay out before its first render.
		inputMultiplexer.push(screen);
		inputMultiplexer.remove(this.screen);

		if (this.screen != null) {
			this.screen.dispose();
		}

		this.screen = screen;
		this.screen.show();
		this.screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/**
	 * Release all resources that is needed
	 */
	@Override
	public void dispose() {
		Logger.log(this, "Dispose!");
		if (screen != null) {
			screen.dispose();
		}
		Assets.getInstance().dispose();
		// Also runs at the start of create, so the input stack is empty before the first screen is
		// pushed.
		ScreenStack.getInstance().clear();
	}

	/**
	 * Changes application dimensions
	 * 
	 * @param width the width
	 * @param height the hight
	 */
	@Override
	public void resize(int width, int height) {
		Logger.log(this, "Resize!");
		if (screen != null) {
			screen.resize(width, height);
		}
	}

	/**
	 * Pause application
	 */
	@Override
	public void pause() {
		Logger.log(this, "Pause!");
		if (screen != null) {
			screen.pause();
		}
	}

	/**
	 * Resume paused application
	 */
	@Override
	public void resume() {
		Logger.log(this, "Resume!");
		if (screen != null) {
			screen.resume();
		}
	}


}
