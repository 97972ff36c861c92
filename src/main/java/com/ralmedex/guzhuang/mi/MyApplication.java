/*
 * Application class that initializes HyDJ when the process is created, using the key from
 * MiAdvSupport.GetAppKeyinfo(0) and the literal second key, and shuts HyDJ down in onTerminate.
 * The MultiDexApplication base handles multidex loading.
 */
package com.ralmedex.guzhuang.mi;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;
import com.welvolin.tools.MiAdvSupport;

public class MyApplication extends MultiDexApplication {
    private static final String TAG = "MyApplication";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initTinkerPatch();
        // Both callbacks are empty, so the outcome of initialization changes nothing in this
        // class.
        HyDJ.init(MyApplication.this, MiAdvSupport.GetAppKeyinfo(0), "YOUR_APP_KEY", new InitCallback() {
            @Override
            public void onInitCompleted() {
            }

            @Override
            public void onInitFail(String s) {
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        HyDJ.getInstance().onTerminate(MyApplication.this);
    }

    private void initTinkerPatch() {

    }

    private void useSample() {
    }

    private void complexSample() {
    }
}
