package net.midalor.app;

import a.a.p;

import net.midalor.control.SampleSource;
import net.midalor.control.Switchable;

/**
 * A lazily created holder, shared by the whole process, for config, settings and one p instance.
 * getInstance has no locking, so the first call should come from a single thread.
 */
public class AppContext {

	private static AppContext instance;

	SampleSource config;
	Switchable settings;
	p tweens;

	private AppContext() {
		tweens = new p();
	}

	public static AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}

	public p getTweens() {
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
