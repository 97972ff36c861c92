package com.belrevia.autolayout.libarary.a;

import android.util.DisplayMetrics;
import android.view.View;

/**
 * Scales a value in design pixels to the screen and sets it on a view.
 */
public abstract class a {
    private final int baseWidth;
    private final int baseHeight;

    /**
     * The design size that the values were drawn for, given for portrait.
     */
    public a(int baseWidth, int baseHeight, int baseTextSize) {
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    protected abstract int d();

    protected abstract boolean e();

    protected abstract void a(View view, int value);

    /**
     * Scales by width when e() is true, else by height; in landscape the base sides trade places.
     */
    public void b(View view, int value) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        boolean landscape = com.belrevia.autolayout.libarary.b.a.a == 1;
        if (e()) {
            a(view, value * dm.widthPixels / (landscape ? baseHeight : baseWidth));
        } else {
            a(view, value * dm.heightPixels / (landscape ? baseWidth : baseHeight));
        }
    }
}
