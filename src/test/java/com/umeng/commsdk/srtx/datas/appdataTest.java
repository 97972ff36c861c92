/*
 * Robolectric tests of appdata's static settings: SetAppdata's date check, the debug mode that
 * game 9902 turns on, the ad flags that change by channel, the stored sdk version id, log
 * filtering by level and mode, serial ids and the main handler. Because appdata keeps its state in
 * static fields, tests first set the fields they depend on, such as the debug mode or the flag
 * string.
 */
package com.umeng.commsdk.srtx.datas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class appdataTest {
    /**
     * A real activity built through setup gives SetAppdata and SetContext a working Context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void onlyEightDigitDatesAreStored() {
        appdata.SetAppdata(activity, "7101", "mi", 1, 20200228);
        // The seven-digit 2020022 is rejected, so the earlier 20200228 stays stored.
        appdata.SetAppdata(activity, "7101", "mi", 1, 2020022);
        assertEquals(20200228, appdata.CheckfinishDateno);
    }

    @Test
    public void game9902TurnsDebugModeOnForGood() {
        // Debug mode is switched off first, so the first check does not depend on what earlier
        // tests left.
        appdata.setDebugMode(false);
        appdata.SetAppdata(activity, "7101", "mi", 1, 20200228);
        assertEquals(1, appdata.getIsOfficial());
        appdata.SetAppdata(activity, "9902", "mi", 1, 20200228);
        assertEquals(0, appdata.getIsOfficial());
        // After 9902, even a normal game id leaves getIsOfficial at 0.
        appdata.SetAppdata(activity, "7101", "mi", 1, 20200228);
        assertEquals(0, appdata.getIsOfficial());
    }

    @Test
    public void channels4399AndOppoSkipTheNormalAds() {
        appdata.NeedLoadFlag = "111111111";
        // The oppo call with 0 leaves all nine flags at 1.
        appdata.SetAppdata(activity, "7101", "oppo", 0, 20200228);
        assertEquals("111111111", appdata.NeedLoadFlag);
        // The 4399 call clears characters 1 and 2, counting from 0: 111111111 becomes 100111111.
        appdata.SetAppdata(activity, "7101", "4399", 1, 20200228);
        assertEquals("100111111", appdata.NeedLoadFlag);
        // Index 9 is one past the nine-character string, so the string stays unchanged.
        appdata.SetNeedLoadFlag(9, 0);
        assertEquals("100111111", appdata.NeedLoadFlag);
    }

    @Test
    public void sdkVersionIdIsStoredAndReadBack() {
        // The context has to be set before the id can be read from storage; before anything is
        // stored, the id reads as 1.
        appdata.SetContext(activity);
        assertEquals(1, appdata.getsdkversionid(true));
        appdata.setsdkversionid(5, true);
        assertEquals(5, appdata.getsdkversionid(true));
    }

    @Test
    public void logLevelsFollowTheMode() {
        appdata.setDebugMode(false);
        ShadowLog.clear();
        // With debug mode off, level 6 is dropped unless the last argument forces it, and level 8
        // is logged.
        appdata.ShowLog(6, "dropped", false);
        appdata.ShowLog(6, "forced", true);
        appdata.ShowLog(8, "shown", false);
        appdata.setDebugMode(true);
        // With debug mode on, level 4 is logged with a different prefix.
        appdata.ShowLog(4, "debug", false);
        List<String> logs = new ArrayList<>();
        // item.msg holds the prefix written with the text, so the expected strings include it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fsbug")) logs.add(item.msg);
        assertEquals("[fsbug: forced, fsbug: shown, fsbug_错误: debug]", logs.toString());
    }

    @Test
    public void serialIdsCountUpAndTheHandlerIsOnTheMainLooper() {
        // Each call returns one more than the previous one.
        int first = appdata.getSerialID();
        assertEquals(first + 1, appdata.getSerialID());
        assertSame(Looper.getMainLooper(), appdata.getMainhandler().getLooper());
    }
}
