// Stand-in for the Xiaomi game SDK (billing and sign-in), which is not rebuilt here: init reports
// success and the activity and terminate hooks do nothing.
package com.xiaomi.hy.dj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class HyDJ {
    private static final HyDJ instance = new HyDJ();

    public static void init(Application application, String appId, String appKey, InitCallback callback) {
        callback.onInitCompleted();
    }

    public static HyDJ getInstance() {
        return instance;
    }

    public void onMainActivityCreate(Activity activity) {
    }

    public void onTerminate(Context context) {
    }
}
