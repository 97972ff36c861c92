// Stand-in for the Mi ad SDK, which is not rebuilt here: a worker's load reports one loaded ad on
// the main thread; show presents it and, as this stand-in shows nothing, dismisses it at once.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
    public static IAdWorker getAdWorker(Context context, ViewGroup container, final MimoAdListener listener,
                                        AdType adType) {
        return new IAdWorker() {
            private MimoAdListener mListener = listener;

            @Override
            public void load(String slotId) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) mListener.onAdLoaded(1);
                    }
                });
            }

            @Override
            public void show() {
                mListener.onAdPresent();
                mListener.onAdDismissed();
            }

            @Override
            public void recycle() {
                mListener = null;
            }
        };
    }
}
