/*
 * Robolectric tests that build the shootAndroid activity with the stubbed Egret engine and drive
 * it the way the game script and the user would. They check that the engine view becomes the
 * content, that script calls reach native handlers, that ad calls obey appdata's load flags, that
 * the exit and grant dialogs react to their buttons, and that the wake lock follows the lifecycle.
 * Each test starts from a freshly built and resumed activity and reads the engine through
 * reflection.
 */
package com.ralmedex.guzhuang.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.umeng.commsdk.srtx.datas.appdata;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class shootAndroidTest {
    private ActivityController<shootAndroid> controller;
    private shootAndroid main;
    private EgretNativeAndroid engine;

    @Before
    public void startMainScreen() {
        // appdata's fields are static, so the flag string is reset before every build; otherwise a
        // flag cleared by one test, as in the ad test below, could carry into the next.
        appdata.NeedLoadFlag = "111111111";
        // setup() runs create, start, resume and makes the activity visible, so every test begins
        // with the activity resumed and, for example, the wake lock already acquired.
        controller = Robolectric.buildActivity(shootAndroid.class).setup();
        main = controller.get();
        // The engine is read from the private field named nativeAndroid; renaming that field in
        // shootAndroid breaks every test here.
        engine = ReflectionHelpers.getField(main, "nativeAndroid");
    }

    @Test
    public void engineViewIsTheContentAndChannelSetUpRan() {
        // The engine's root layout must be the first child of the activity's content frame, which
        // shows the activity set it as its content view.
        assertSame(engine.getRootFrameLayout(), ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(main, appdata.getmainActivity());
        // Only the scheme is checked; the stub engine keeps the address given to initialize, so
        // the full address is free to change.
        assertEquals("https", Uri.parse(engine.getUrl()).getScheme());
    }

    @Test
    public void scriptEchoComesBack() {
        // This runs the handler the activity registered under sendToNative; the expected text is
        // what the activity passes back through callExternalInterface under sendToJS.
        engine.callFromScript("sendToNative", "hi");
        assertEquals("Native get message: hi", engine.getSentToScript("sendToJS"));
    }

    /**
     * Clears the log, makes the script call, then idles the main looper, because the stub worker's
     * load only posts onAdLoaded there; anything the load triggers runs before the log is searched
     * for onAdPresent.
     */
    private boolean miInterstitialShown(String call) {
        ShadowLog.clear();
        engine.callFromScript(call, "");
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("miAdvfsbug").toString().contains("onAdPresent");
    }

    @Test
    public void scriptAdCallsShowTheMiInterstitial() {
        assertTrue(miInterstitialShown("showInsert"));
        assertTrue(miInterstitialShown("showInsertForce"));
        // After flag 1 is cleared, showInsert shows nothing while showInsertForce still shows the
        // interstitial, so the forced call does not depend on that flag.
        appdata.SetNeedLoadFlag(1, 0);
        assertFalse(miInterstitialShown("showInsert"));
        assertTrue(miInterstitialShown("showInsertForce"));
    }

    @Test
    public void backKeyAsksThenExits() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and opens the exit dialog.
        assertTrue(main.dispatchKeyEvent(down));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        // A repeated back event (repeat count 1) must not open a second dialog; the latest dialog
        // stays the same object.
        main.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, SystemClock.uptimeMillis(), 1));
        assertSame(exit, ShadowAlertDialog.getLatestAlertDialog());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are delivered through the main looper's message queue, so the
        // looper is idled before checking that the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void grantDialogAgreeClosesIt() {
        // Agreeing in the grant dialog only dismisses it; the activity keeps running.
        main.GrantDialog(main);
        AlertDialog grant = ShadowAlertDialog.getLatestAlertDialog();
        grant.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(grant.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void wakeLockFollowsTheLifecycle() {
        PowerManager.WakeLock lock = main.wakeLock;
        assertTrue(lock.isHeld());
        // Pausing releases the lock and resuming takes it again, so it is held exactly while the
        // activity is in the foreground.
        controller.pause();
        assertFalse(lock.isHeld());
        controller.resume();
        assertTrue(lock.isHeld());
        // Pause and stop come before destroy, as on a device; after destroy the lock is released
        // and the field is set to null.
        controller.pause().stop().destroy();
        assertFalse(lock.isHeld());
        assertNull(main.wakeLock);
    }
}
