/*
 * Base for setters that turn a design-pixel value into screen pixels and pass it to set; each
 * subclass picks the axis and the view property. apply reads the display metrics and the static
 * Orientation.type on every call, so that flag must be current before it runs.
 */
package com.belrevia.autolayout.libarary.a;

import android.util.DisplayMetrics;
import android.view.View;

/**
 * Scales a value in design pixels to the screen and sets it on a view.
 */
public abstract class ScaledSetter {
    private final int baseWidth;
    private final int baseHeight;

    /**
     * The design size that the values were drawn for, given for portrait.
     */
    public ScaledSetter(int baseWidth, int baseHeight, int baseTextSize) {
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    /**
     * A distinct bit for each setter.
     */
    protected abstract int attrFlag();

    protected abstract boolean scalesByWidth();

    protected abstract void set(View view, int value);

    /**
     * Scales by width when scalesByWidth() is true, else by height; in landscape the base sides
     * trade places.
     */
    public void apply(View view, int value) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // Any type other than 1, including the default 0, counts as portrait.
        boolean landscape = com.belrevia.autolayout.libarary.b.Orientation.type == 1;
        // With a 720x1280 base in portrait on a 1080-pixel-wide screen, a width value of 360
        // becomes 360*1080/720 = 540. Multiplying first means integer division truncates only
        // once.
        if (scalesByWidth()) {
            set(view, value * dm.widthPixels / (landscape ? baseHeight : baseWidth));
        } else {
            set(view, value * dm.heightPixels / (landscape ? baseWidth : baseHeight));
        }
    }
}
