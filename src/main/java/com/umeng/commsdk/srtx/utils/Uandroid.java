/*
 * Android lookups for app label, package name, version code and ANDROID_ID, plus a string store in
 * one private SharedPreferences file that every activity of the app reads and writes under the
 * same name.
 */
package com.umeng.commsdk.srtx.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class Uandroid {
    private static final String DBNAME="srtx_db";

    public static String getAppName(Activity activity){
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    public static String getPackageName(Activity activity){
        return activity.getPackageName();
    }

    public static int getApkVersion(Activity activity){
        try {
            // If the package manager cannot find the app's own package, 0 is returned as the
            // version.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(),0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String GetDeviceSerial(Application application){
        // ANDROID_ID read from Settings.Secure through the application's content resolver.
        return Settings.Secure.getString(application.getContentResolver(),Settings.Secure.ANDROID_ID);
    }

    /**
     * One stored string per key; null when none is stored.
     */
    public static String getDBValue(Activity activity, String key){
        return GetDB(activity).getString(key,null);
    }

    public static void setDBValue(Activity activity, String key, String value){
        // apply writes to disk in the background, but SharedPreferences updates its in-memory map
        // at once, so a getDBValue right after sees the new value.
        GetDB(activity).edit().putString(key,value).apply();
    }

    private static SharedPreferences GetDB(Activity activity){
        return activity.getSharedPreferences(DBNAME,Context.MODE_PRIVATE);
    }
}
