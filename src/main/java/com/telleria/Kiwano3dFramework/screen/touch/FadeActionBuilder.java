/*
 * Fluent builder whose setters fill four values, each 0 until set. build captures them into a
 * TouchAction that runs alpha tweens on a TweenManager.
 */
package com.telleria.Kiwano3dFramework.screen.touch;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

/**
 * Builds an action that shows a key and fades it from one alpha to another on press, and back on
 * release. Alpha is tween type 16 of the key's accessor.
 */
public class FadeActionBuilder {

	private float delay;
	private float duration;
	private float from;
	private float to;

	public FadeActionBuilder setDelay(float delay) {
		this.delay = delay;
		return this;
	}

	public FadeActionBuilder setDuration(float duration) {
		this.duration = duration;
		return this;
	}

	public FadeActionBuilder setFrom(float from) {
		this.from = from;
		return this;
	}

	public FadeActionBuilder setTo(float to) {
		this.to = to;
		return this;
	}

	public TouchAction build(final TweenManager manager) {
		// Copied into finals so that later setter calls leave built actions unchanged, which lets
		// one builder produce several actions.
		final float delay = this.delay, duration = this.duration, from = this.from, to = this.to;
		return new TouchAction() {

			@Override
			public void touchDown(TouchEvent event, ScreenKey key, int pointer, int button) {
				// Stops any fade still running on the key, so two tweens never write its alpha at
				// once.
				manager.killTarget(key);
				key.setVisible(true);
				// Each press restarts at from. With from 0, to 1, duration 0.2 and delay 0.1, the
				// key stays transparent for 0.1 s and then fades in over 0.2 s.
				key.setAlpha(from);
				Tween.to(key, 16, duration).target(to).delay(delay).start(manager);
			}

			@Override
			public void touchUp(TouchEvent event, ScreenKey key, int pointer, int button) {
				manager.killTarget(key);
				// Fades from the current alpha back to from, with no delay; the key stays visible.
				Tween.to(key, 16, duration).target(from).start(manager);
			}
		};
	}
}
