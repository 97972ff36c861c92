// Stand-in for the Mi ad SDK, which is not rebuilt here: init always reports success.
package com.miui.zeus.mimo.sdk;

import android.app.Application;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MimoSdk {
    public static void init(Application application, String appId, String appKey, String appToken,
                            IMimoSdkListener listener) {
        listener.onSdkInitSuccess();
    }
}
