package net.midalor.app;

import aurelienribon.tweenengine.TweenManager;

import net.midalor.control.SampleSource;
import net.midalor.control.Switchable;

/**
 * A lazily created holder, shared by the whole process, for the sample source, the sound switch
 * and one TweenManager.
 * getInstance has no locking, so the first call should come from a single thread.
 */
public class AppContext {

	private static AppContext instance;

	SampleSource sampleSource;
	Switchable sound;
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

	public void setSampleSource(SampleSource sampleSource) {
		this.sampleSource = sampleSource;
	}

	public SampleSource getSampleSource() {
		return sampleSource;
	}

	public void setSound(Switchable sound) {
		this.sound = sound;
	}

	public Switchable getSound() {
		return sound;
	}

}
