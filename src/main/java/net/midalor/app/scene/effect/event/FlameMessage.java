/*
 * Immutable message that carries one FlameEvent to flame listeners.
 */
package net.midalor.app.scene.effect.event;

public class FlameMessage {

	private final FlameEvent type;

	public FlameMessage(FlameEvent type) {
		this.type = type;
	}

	public FlameEvent getType() {
		return type;
	}
}
