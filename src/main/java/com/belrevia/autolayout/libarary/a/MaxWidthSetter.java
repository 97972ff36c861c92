/*
 * Applies a scaled maximum width to a view through reflection, with the ScaledSetter base
 * supplying the value; scalesByWidth returns true, so the value is scaled by width.
 */
package com.belrevia.autolayout.libarary.a;

import android.view.View;

import java.lang.reflect.Method;

public final class MaxWidthSetter extends ScaledSetter {
    @Override
    protected int attrFlag() {
        return 16384;
    }

    @Override
    protected boolean scalesByWidth() {
        return true;
    }

    @Override
    protected void set(View view, int ajustedMaxWidth) {
        // Looks up a public setMaxWidth(int). If a view lacks it or the call fails, the view is
        // left unchanged, because every exception is swallowed.
        try {
            Method setMaxWidthMethod = view.getClass().getMethod("setMaxWidth", Integer.TYPE);
            setMaxWidthMethod.invoke(view, ajustedMaxWidth);
        } catch (Exception ignore) {
        }
    }

    public static int getMaxWidth(View v) {
        // Returns 0 when the view has no public getMaxWidth() or when the call fails.
        try {
            Method getMaxWidthMethod = v.getClass().getMethod("getMaxWidth");
            return (int) getMaxWidthMethod.invoke(v);
        } catch (Exception ignore) {
            return 0;
        }
    }

    public MaxWidthSetter(int baseWidth, int baseHeight, int baseTextSize) {
        super(baseWidth, baseHeight, baseTextSize);
    }
}
