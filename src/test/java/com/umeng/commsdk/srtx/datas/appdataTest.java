package com.umeng.commsdk.srtx.datas;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class appdataTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void onlyEightDigitDatesAreStored() {
        appdata.SetAppdata(activity, "7101", "mi", 1, 20200228);
        appdata.SetAppdata(activity, "7101", "mi", 1, 2020022);
        assertEquals(20200228, appdata.CheckfinishDateno);
    }

    @Test
    public void game9902TurnsDebugModeOnForGood() {
        appdata.setDebugMode(false);
        appdata.SetAppdata(activity, "7101", "mi", 1, 20200228);
        assertEquals(1, appdata.getIsOfficial());
        appdata.SetAppdata(activity, "9902", "mi", 1, 20200228);
        assertEquals(0, appdata.getIsOfficial());
        appdata.SetAppdata(activity, "7101", "mi", 1, 20200228);
        assertEquals(0, appdata.getIsOfficial());
    }

    @Test
    public void channels4399AndOppoSkipTheNormalAds() {
        appdata.NeedLoadFlag = "111111111";
        appdata.SetAppdata(activity, "7101", "oppo", 0, 20200228);
        assertEquals("111111111", appdata.NeedLoadFlag);
        appdata.SetAppdata(activity, "7101", "4399", 1, 20200228);
        assertEquals("100111111", appdata.NeedLoadFlag);
        appdata.SetNeedLoadFlag(9, 0);
        assertEquals("100111111", appdata.NeedLoadFlag);
    }

    @Test
    public void sdkVersionIdIsStoredAndReadBack() {
        appdata.SetContext(activity);
        assertEquals(1, appdata.getsdkversionid(true));
        appdata.setsdkversionid(5, true);
        assertEquals(5, appdata.getsdkversionid(true));
    }
}
