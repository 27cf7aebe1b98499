package net.midalor.app.scene.effect.event;

/**
 * Receiver of flame messages that reports whether it acted on each one.
 */
public interface FlameListener {

	/**
	 * Returns true when the message was acted on.
	 */
	public boolean handle(FlameMessage msg);
}
