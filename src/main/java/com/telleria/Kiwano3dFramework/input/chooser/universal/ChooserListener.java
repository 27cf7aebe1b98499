/*
 * A tween callback that holds its PageChooser, but its onEvent ignores every event, so finishing
 * tweens trigger nothing.
 */
package com.telleria.Kiwano3dFramework.input.chooser.universal;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ChooserListener implements TweenCallback {

	final PageChooser chooser;

	ChooserListener(PageChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
	public void onEvent(int eventType, BaseTween<?> source) {
	}
}
