/*
 * Holds three fixed public arrays of name strings, grouped by letter prefix, with ten, eight and
 * six entries. The array references are final, but their elements can still be reassigned.
 */
package net.midalor.assets;

public class SpriteNames {

    public static final String [] zNames = new String []{"z-11",
            "z-12",
            "z-14",
            "z-15",
            "z-16",
            "z-2",
            "z-3",
            "z-4",
            "z-7",
            "z8"};

    public static final String [] cNames = new String [] {"c-3",
            "c-11",
            "c-12",
            "c-15png",
            "c-16",
            "c-4",
            "c-7",
            "c-8"};


    public static final String [] hNames = new String [] {"h-4",
            "h-5",
            "h-7",
            "h-6",
            "h-8",
            "h-9"};

}
