/*
 * Robolectric tests of WelcomeActivity: its text and appdata values for this channel, the timer
 * path to the main screen without a splash, the splash path, the grant dialog's agree button, and
 * the one-at-a-time permission chain. appdata's NeedFs and SupportFsidx are static and would carry
 * over between tests, so they are reset before each test, and the timer is stopped after each.
 */
package com.ralmedex.guzhuang.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.umeng.commsdk.srtx.datas.appdata;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @Before
    public void resetSdkState() {
        // NeedFs true with SupportFsidx 0 is the start from which theSplashAdsEndOpensMain expects
        // initsdk to raise the index to 10.
        appdata.NeedFs = true;
        appdata.SupportFsidx = 0;
    }

    /** Idles the main looper until the activity starts one with a component, for at most ms. */
    static Intent waitForStart(Activity activity, long ms) throws InterruptedException {
        // The loop runs on real time: each 100 ms sleep gives background work time to post, and
        // idle then runs what was posted on the main looper.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component, such as the permission request, is skipped and the wait
            // goes on.
            if (next != null && next.getComponent() != null) return next;
        }
        return null;
    }

    private WelcomeActivity started;

    private WelcomeActivity welcome() {
        return started = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /** A timer left running would post to the next tests' main looper. */
    @After
    public void stopTimer() {
        // Called by reflection; every test calls welcome(), so started is set by the time this
        // runs.
        ReflectionHelpers.callInstanceMethod(started, "CloseTimer");
    }

    private static void assertStartsMain(Intent next) {
        assertNotNull(next);
        assertEquals(shootAndroid.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void welcomeTextForChannelMi() {
        String text = ((TextView) welcome().findViewById(R.id.belrevia_common_authortext)).getText().toString();
        assertTrue(text.contains("抵制不良游戏"));
        assertTrue(text.contains("游戏名称 古装美少女换装"));
        assertTrue(text.contains("著作权号2018SR319618"));
        // Other registration numbers and the 研发单位 and ISBN lines must not appear.
        assertFalse(text.contains("2016SR231209") || text.contains("研发单位") || text.contains("ISBN"));
        assertEquals("7101", appdata.Gameid);
        assertEquals("mi", appdata.Channelid);
        assertEquals(20200228, appdata.CheckfinishDateno);
    }

    @Test
    public void withoutSplashTheTimerOpensMainAfterAboutThreeSeconds() throws Exception {
        appdata.NeedFs = false;
        long start = System.currentTimeMillis();
        WelcomeActivity welcome = welcome();
        // Six seconds leave room for the roughly three-second timer; the elapsed check below shows
        // main did not start early.
        assertStartsMain(waitForStart(welcome, 6000));
        assertTrue(System.currentTimeMillis() - start >= 3000);
    }

    @Test
    public void theSplashAdsEndOpensMain() throws Exception {
        WelcomeActivity welcome = welcome();
        // 10 means initsdk saw NeedFs together with a positive ChannelAdvSdkState.
        assertEquals(10, appdata.SupportFsidx);
        assertStartsMain(waitForStart(welcome, 6000));
    }

    @Test
    public void grantDialogAgreeOpensMain() {
        WelcomeActivity welcome = welcome();
        // Takes the permission request's intent off the queue, so the next started intent is the
        // main screen.
        shadowOf(welcome).getNextStartedActivity(); // the permission request
        welcome.GrantDialog(welcome);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the button posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertStartsMain(shadowOf(welcome).getNextStartedActivity());
    }

    /** The system's answer to a request: the activity then hears of it, with no grant results. */
    private static void answer(Activity activity, int requestCode) {
        // Calls Activity's internal dispatcher, which passes the request code on to
        // onRequestPermissionsResult.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, null));
    }

    @Test
    public void permissionsAreAskedOneAfterAnother() {
        // Robolectric starts with nothing granted, so storage is still asked first; the deny only
        // marks READ_PHONE_STATE.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        WelcomeActivity welcome = welcome();
        ShadowActivity.PermissionsRequest first = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(0, first.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, first.requestedPermissions[0]);

        answer(welcome, 0);
        ShadowActivity.PermissionsRequest next = shadowOf(welcome).getLastRequestedPermission();
        // Answering code 0 makes the scan resume at index 1.
        assertEquals(1, next.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, next.requestedPermissions[0]);

        // Location, the last, is already granted: nothing more is asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answer(welcome, 1);
        // The same request object means nothing new was requested after answering code 1.
        assertSame(next, shadowOf(welcome).getLastRequestedPermission());
    }
}
