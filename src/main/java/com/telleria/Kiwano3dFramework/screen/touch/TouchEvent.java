/*
 * The touch kinds that Screen passes to its touch listeners: press, release and move.
 */
package com.telleria.Kiwano3dFramework.screen.touch;

/**
 * The kind of touch a screen received.
 */
public enum TouchEvent {
	DOWN, UP, DRAGGED
}
