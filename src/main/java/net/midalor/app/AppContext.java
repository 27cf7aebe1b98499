package net.midalor.app;

import aurelienribon.tweenengine.TweenManager;

import net.midalor.control.SampleSource;
import net.midalor.control.Switchable;

/**
 * A lazily created holder, shared by the whole process, for config, settings and one TweenManager.
 * getInstance has no locking, so the first call should come from a single thread.
 */
public class AppContext {

	private static AppContext instance;

	SampleSource config;
	Switchable settings;
	TweenManager tweens;

	private AppContext() {
		tweens = new TweenManager();
	}

	public static AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}

	public TweenManager getTweens() {
		return tweens;
	}

	public void setConfig(SampleSource config) {
		this.config = config;
	}

	public SampleSource getConfig() {
		return config;
	}

	public void setSettings(Switchable settings) {
		this.settings = settings;
	}

	public Switchable getSettings() {
		return settings;
	}

}
