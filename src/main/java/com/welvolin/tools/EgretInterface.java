/*
 * Shows the interstitial ad only when appdata's per-index flag allows it.
 */
package com.welvolin.tools;

import com.umeng.commsdk.srtx.datas.appdata;

public class EgretInterface {
    private static final String InsertSlotid = "YOUR_INSERT_SLOT_ID";

    /**
     * Shows the Mi interstitial when appdata.NeedLoadFlag holds '1' at advidx (0 forced, 1 normal).
     */
    public static void ShowAdv(int advidx) {
        // advidx must lie inside NeedLoadFlag, or charAt throws; any character other than '1'
        // skips the ad.
        if (appdata.NeedLoadFlag.charAt(advidx) == '1') {
            MiAdvSupport.MiAdvShow(InsertSlotid);
        }
    }
}
