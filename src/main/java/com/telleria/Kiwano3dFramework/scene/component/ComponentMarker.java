package com.telleria.Kiwano3dFramework.scene.component;

/**
 * Marks a kind of object that can be registered for tweening; it carries no state of its own.
 */
public interface ComponentMarker {
}
