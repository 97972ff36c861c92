/*
 * Walks the real launch path. Each activity class is resolved from the component of the intent it
 * is started with, so only the final type check names a class. The welcome text and the main
 * content view are printed for inspection. Up to ten seconds of real time are allowed for the
 * welcome screen to start the next screen.
 */
package com.ralmedex.guzhuang.mi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as a device makes it: the manifest's Application, the launcher activity, the
 * welcome timer left to run, then the main screen from the intent that the welcome screen sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherReachesTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // If the manifest declares no launcher activity this is null, and start below throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = start(launch);
        System.out.println("Welcome screen:\n"
                + ((TextView) welcome.findViewById(R.id.belrevia_common_authortext)).getText());

        // The permission request, started first, has no component: waitForStart passes over it.
        Intent next = WelcomeTest.waitForStart(welcome, 10000);
        assertNotNull("the welcome screen never opened the main screen", next);
        Activity main = start(next);
        View content = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Main screen: " + main.getClass().getSimpleName() + ", content view " + content);
        // The main activity's first content child must be a FrameLayout.
        assertTrue(main instanceof shootAndroid && content instanceof FrameLayout);
        app.onTerminate();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create, resume and visible, as on
        // a device.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
