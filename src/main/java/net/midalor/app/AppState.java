package net.midalor.app;

/**
 * Application state
 * 
 */
public enum AppState {

	/**
	 * Main state
	 */
	MAIN,

	/**
	 * Undefined state
	 */
	UNDEFINED
}
