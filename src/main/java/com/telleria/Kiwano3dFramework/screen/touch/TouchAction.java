/*
 * Callback pair that a ScreenKey invokes with itself: touchDown when it is pressed inside its
 * area, touchUp when the pressing pointer lifts.
 */
package com.telleria.Kiwano3dFramework.screen.touch;

/**
 * What a key does when it is pressed and released; pointer and button come from the touch.
 */
public interface TouchAction {

	public void touchDown(TouchEvent event, ScreenKey key, int pointer, int button);

	public void touchUp(TouchEvent event, ScreenKey key, int pointer, int button);
}
