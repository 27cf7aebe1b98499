package net.midalor.config;

/**
 * Holds a single global mutable boolean flag that starts out true.
 */
public class GameFlags {

    public static boolean enabled = true;

}
