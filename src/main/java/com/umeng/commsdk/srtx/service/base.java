/*
 * Loads and shows a splash ad through the ad SDK's worker over the main activity's decor view,
 * reporting to a CBLisenter. onBegin fires at once. The load callback calls show, presentation
 * maps to onShow and dismissal to onComplete. A reported failure or any exception thrown while
 * building or loading maps to onError.
 */
package com.umeng.commsdk.srtx.service;

import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.xiaomi.ad.common.pojo.AdType;

public class base {
    private static final String SplashSlotid = "YOUR_SPLASH_SLOT_ID";
    /**
     * Static so the anonymous listener can reach the worker once loading finishes; each call
     * replaces it.
     */
    private static IAdWorker mAdWorker;

    /**
     * Shows the Mi splash ad on appdata's main activity. fullscreen: the splash covers the whole
     * screen, as the Mi splash type always does.
     */
    public static void ShowAdv(int advidx, final CBLisenter cb, boolean fullscreen){
        appdata.ShowLog(8,"ShowAdv idx="+advidx+" fullscreen="+fullscreen,false);
        cb.onBegin();
        try{
            // Anything thrown here or by load is caught below and turned into onError, so the
            // caller hears an error instead of an exception.
            mAdWorker = AdWorkerFactory.getAdWorker(appdata.getmainActivity(),
                    (ViewGroup) appdata.getmainActivity().getWindow().getDecorView(),
                    new MimoAdListener() {
                @Override
                public void onStimulateSuccess() {
                }

                @Override
                public void onAdPresent() {
                    cb.onShow();
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdDismissed() {
                    cb.onComplete();
                }

                @Override
                public void onAdFailed(String s) {
                    cb.onError();
                }

                @Override
                public void onAdLoaded(int i) {
                    // show is called only after a successful load, so the ad appears as soon as it
                    // is ready.
                    mAdWorker.show();
                }
            },AdType.AD_SPLASH);
            mAdWorker.load(SplashSlotid);
        }catch (Exception e){
            e.printStackTrace();
            cb.onError();
        }
    }
}
