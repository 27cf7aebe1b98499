/*
 * Callback that IntervalTimer invokes once each time its interval is reached.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils;

public interface TimerListener {

	public void onTick();
}
