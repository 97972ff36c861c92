/*
 * Reads fields of a comma-separated app key string and starts the 4399 ad SDK, logging only a
 * failed init.
 */
package com.welvolin.tools;

import android.app.Activity;

import com.m4399.ad.AdvSdk;
import com.umeng.commsdk.srtx.datas.appdata;

public class M4399AdvSupport {
    private static final String Appinfo = "YOUR_4399_APP_KEY";

    /**
     * Returns the comma-separated field at indx, trimmed; "" outside the list.
     */
    public static String GetAppKeyinfo(int indx) {
        String[] fields = Appinfo.split("\\,");
        // For "a, b", index 1 gives "b"; a negative or too-large index gives "" instead of
        // throwing.
        return (indx < 0 || fields.length <= indx) ? "" : fields[indx].trim();
    }

    public static void M4399AdvInit(Activity act, String key) {
        AdvSdk.init(act.getApplication(), key, new AdvSdk.InitListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String message) {
                // Success is ignored; a failure is only logged, with the SDK's message.
                appdata.ShowLog(0, "4399 init fail " + message, true);
            }
        });
    }
}
