package net.midalor.control;

/**
 * Declares an on and off pair of operations. GameScreen drives the sound object through it.
 */
public interface Switchable {
    public void turnOn();
    public void turnOff();
}
