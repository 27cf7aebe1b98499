package net.midalor.a.scene.effect;

import java.util.ArrayList;

/**
 * The scene's lists of flames, in the order they were added.
 */
public class ObjectList extends ArrayList<Object> {
}
