/*
 * The kinds a FlameMessage can carry; CandleLightHandler acts only on TURN_ON and TURN_OFF.
 */
package net.midalor.app.scene.effect.event;

public enum FlameEvent {
	TURN_ON, TURN_OFF, RESET_FLAME_TIMER
}
