package com.belrevia.autolayout.libarary.b;

public class a {
    /**
     * The screen orientation: 1 landscape, 2 other.
     */
    public static int a;
}
