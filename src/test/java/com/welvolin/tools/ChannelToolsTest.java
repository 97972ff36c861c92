/*
 * Robolectric tests of static helpers in MiAdvSupport, ChannelSdk and SdkManager: reading the Mi
 * app id and key by index, destroying the ad worker before any ad was shown, comparing the stored
 * check date with today, and the value returned for a purchase.
 */
package com.welvolin.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.umeng.commsdk.srtx.datas.appdata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChannelToolsTest {
    @Test
    public void miAppKeyInfoFieldsAndOutOfRange() {
        // Index 0 gives the app id and 1 the key; any other index, such as -1 or 2, gives an empty
        // string.
        assertEquals("YOUR_APP_ID", MiAdvSupport.GetAppKeyinfo(0));
        assertEquals("YOUR_APP_KEY", MiAdvSupport.GetAppKeyinfo(1));
        assertEquals("", MiAdvSupport.GetAppKeyinfo(-1));
        assertEquals("", MiAdvSupport.GetAppKeyinfo(2));
    }

    @Test
    public void miAdvDestoryBeforeAnyShowDoesNotThrow() {
        // The static worker is set to null so that destroy runs with no worker, whatever earlier
        // tests left; the test passes as long as no exception is thrown.
        ReflectionHelpers.setStaticField(MiAdvSupport.class, "mAdWorker", null);
        MiAdvSupport.MiAdvDestory();
    }

    @Test
    public void checkDateIsInclusiveOfItsEnd() {
        // A date that has already passed gives false, while the last possible eight-digit date
        // gives true.
        appdata.CheckfinishDateno = 20200228;
        assertFalse(ChannelSdk.IsInCheckDate());
        appdata.CheckfinishDateno = 99991231;
        assertTrue(ChannelSdk.IsInCheckDate());
    }

    @Test
    public void purchaseIsNeverMade() {
        // With these arguments no purchase is started and the result is 0.
        assertEquals(0, SdkManager.ShowPurchase(1, 1, 0, "role"));
    }
}
