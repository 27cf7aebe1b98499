package com.telleria.Kiwano3dFramework.KiwanoUtils;

/**
 * Marks a kind of object that can be registered for tweening; it carries no state of its own.
 */
public interface ResourceType {
}
