/*
 * Checks MaxWidthSetter and MaxHeightSetter, both built for a 720x1280 design, against the formula
 * in ScaledSetter.apply. In portrait each value is scaled by its own screen side over the matching
 * design side, and in landscape the design sides swap. A plain View, which has no max height, must
 * read back as 0.
 */
package com.belrevia.autolayout.libarary.a;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaxSizeSetterTest {
    private final TextView view = new TextView(RuntimeEnvironment.getApplication());

    private void scale(int orientation) {
        com.belrevia.autolayout.libarary.b.Orientation.type = orientation;
        // Both setters run under the same orientation flag, so each test checks width and height
        // together.
        new MaxWidthSetter(720, 1280, 24).apply(view, 360);
        new MaxHeightSetter(720, 1280, 24).apply(view, 640);
    }

    @Test
    public void portraitScalesByTheDesignSize() {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        scale(2);
        assertEquals(360 * dm.widthPixels / 720, MaxWidthSetter.getMaxWidth(view));
        assertEquals(640 * dm.heightPixels / 1280, MaxHeightSetter.getMaxHeight(view));
    }

    @Test
    public void landscapeTradesTheDesignSides() {
        // The qualifier switches Robolectric's display to landscape before the metrics are read,
        // while scale(1) sets the flag that apply actually consults.
        RuntimeEnvironment.setQualifiers("+land");
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        scale(1);
        // On a 1280-pixel-wide landscape screen, 360 * 1280 / 1280 would give 360.
        assertEquals(360 * dm.widthPixels / 1280, MaxWidthSetter.getMaxWidth(view));
        assertEquals(640 * dm.heightPixels / 720, MaxHeightSetter.getMaxHeight(view));
    }

    @Test
    public void viewWithoutMaxHeightIsLeftAlone() {
        View plain = new View(RuntimeEnvironment.getApplication());
        new MaxHeightSetter(720, 1280, 24).apply(plain, 640);
        assertEquals(0, MaxHeightSetter.getMaxHeight(plain));
    }
}
