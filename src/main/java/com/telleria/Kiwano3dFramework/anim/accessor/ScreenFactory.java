package com.telleria.Kiwano3dFramework.anim.accessor;

/**
 * Tween accessor for ComponentInfo, which has no animated attributes: it reads and writes none.
 */
public class ScreenFactory extends ConfigFactory {
}
