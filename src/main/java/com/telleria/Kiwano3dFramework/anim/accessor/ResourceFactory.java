package com.telleria.Kiwano3dFramework.anim.accessor;

/**
 * Tween accessor for ComponentMarker, which has no animated attributes: it reads and writes none.
 */
public class ResourceFactory extends ConfigFactory {
}
