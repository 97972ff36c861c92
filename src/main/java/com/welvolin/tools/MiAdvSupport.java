/*
 * Wraps the Mimo ad SDK in static helpers: MiAdvInit starts the SDK for the activity's
 * application, MiAdvShow loads an interstitial into the main activity's window and shows it once
 * loaded, and MiAdvDestory releases it. One static worker is shared across calls, so each new show
 * recycles the previous worker first. GetAppKeyinfo reads comma-separated fields from a built-in
 * string.
 */
package com.welvolin.tools;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.umeng.commsdk.srtx.datas.appdata;
import com.xiaomi.ad.common.pojo.AdType;

public class MiAdvSupport {
    private static final String TAG = "miAdvfsbug";
    private static IAdWorker mAdWorker;
    private static final String Appinfo = "YOUR_APP_ID,YOUR_APP_KEY";


    /**
     * Splits Appinfo on commas and returns the trimmed field at indx; with its two fields, indx 1
     * gives the second, while indx 2 or -1 gives an empty string.
     */
    public static String GetAppKeyinfo(int indx) {
        String[] fields = Appinfo.split("\\,");
        if ( (fields == null)|| (indx <= -1)|| (fields.length <= indx))
        {
            return "";
        }
        return fields[indx].trim();
        }
    public static void MiAdvInit(Activity act,String key) {
        // Init failure is reported through appdata.ShowLog, and success does nothing.
        MimoSdk.init(act.getApplication(),
                key,
                "fake_app_key",
                "fake_app_token",
                new IMimoSdkListener() {
                    @Override
                    public void onSdkInitSuccess() {

                    }

                    @Override
                    public void onSdkInitFailed() {
                        appdata.ShowLog(0, "mi init fail", true);
                    }
                });

    }
    public static void MiAdvShow(String id) {
        try{
            // 创建 AdWorker 实例mAdWorker

            if (mAdWorker != null) mAdWorker.recycle();
            // The one-element array lets the listener, which is built before the worker exists,
            // reach that same worker later; the previous worker is recycled first so only one
            // stays live.
            final IAdWorker[] worker = new IAdWorker[1];
            mAdWorker = worker[0] = AdWorkerFactory.getAdWorker(appdata.getmainActivity(),
                    (ViewGroup) appdata.getmainActivity().getWindow().getDecorView(),
                    new MimoAdListener() {
                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdPresent() {
                    Log.e(TAG, "onAdPresent");
                }

                @Override
                public void onAdClick() {
                    Log.e(TAG, "onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.e(TAG, "onAdDismissed");
                }

                @Override
                public void onAdFailed(String s) {
                    Log.e(TAG, "onAdFailed");
                }

                @Override
                public void onAdLoaded(int i) {
                    Log.e(TAG, "ad loaded");
                    try {
                        // Shows the worker that this listener belongs to.
                        worker[0].show();
                    }catch (Exception ee)
                    {
                        ee.printStackTrace();
                    }
                }
            },AdType.AD_INTERSTITIAL);

            // Loading is asynchronous, so show() runs from onAdLoaded; any exception thrown here
            // is only printed.
            mAdWorker.load(id);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void MiAdvDestory() {
        try{
            // Before any MiAdvShow call the worker is null; the resulting exception is caught and
            // printed.
            mAdWorker.recycle();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
