/*
 * Holds the orientation flag that ScaledSetter.apply reads on every call.
 */
package com.belrevia.autolayout.libarary.b;

public class Orientation {
    /**
     * The screen orientation: 1 landscape, 2 other.
     */
    public static int type;
}
