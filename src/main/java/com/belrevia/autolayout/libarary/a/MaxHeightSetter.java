/*
 * Applies a scaled maximum height to a view through reflection, with the ScaledSetter base
 * supplying the value; scalesByWidth returns false, so the value is not scaled by width.
 */
package com.belrevia.autolayout.libarary.a;

import android.view.View;

import java.lang.reflect.Method;

public final class MaxHeightSetter extends ScaledSetter {
    @Override
    protected int attrFlag() {
        return 65536;
    }

    @Override
    protected boolean scalesByWidth() {
        return false;
    }

    @Override
    protected void set(View view, int ajustedMaxHeight) {
        // Looks up a public setMaxHeight(int). If a view lacks it or the call fails, the view is
        // left unchanged, because every exception is swallowed.
        try {
            Method setMaxHeightMethod = view.getClass().getMethod("setMaxHeight", Integer.TYPE);
            setMaxHeightMethod.invoke(view, ajustedMaxHeight);
        } catch (Exception ignore) {
        }
    }

    public static int getMaxHeight(View v) {
        // Returns 0 when the view has no public getMaxHeight() or when the call fails.
        try {
            Method getMaxHeightMethod = v.getClass().getMethod("getMaxHeight");
            return (int) getMaxHeightMethod.invoke(v);
        } catch (Exception ignore) {
            return 0;
        }
    }

    public MaxHeightSetter(int baseWidth, int baseHeight, int baseTextSize) {
        super(baseWidth, baseHeight, baseTextSize);
    }
}
