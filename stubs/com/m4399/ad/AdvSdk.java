// Stand-in for the 4399 ad SDK, which is not rebuilt here: init always reports success.
package com.m4399.ad;

import android.app.Application;

public class AdvSdk {
    public interface InitListener {
        void onSuccess();

        void onFailed(String message);
    }

    public static void init(Application application, String appKey, InitListener listener) {
        listener.onSuccess();
    }
}
