/*
 * Holds the shared, mutable design width. It starts at 800, and SceneRenderer.resize overwrites it
 * from the screen's aspect ratio.
 */
package net.midalor.config;

public class Dimensions {
    public static float designWidth = 800f;
}
