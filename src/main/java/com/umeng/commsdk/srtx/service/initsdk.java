/*
 * Sets up appdata, marks splash support when appdata needs it, then starts a chain of runtime
 * permission requests. Each request asks for one permission, with its list index as the request
 * code. As the welcome tests show, passing the answered code back to RequestPermissions asks for
 * the next missing one.
 */
package com.umeng.commsdk.srtx.service;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.umeng.commsdk.srtx.datas.appdata;

public class initsdk {
    /**
     * The permissions that the grant text names: storage, device information, location. A
     * request's code is its position in this list.
     */
    private static final String[] Permissions={Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

    public static void InitSdk(Activity activity, String gid, String cid, int sstate, int cdate){
        appdata.SetAppdata(activity,gid,cid,sstate,cdate);
        if(appdata.NeedFs && appdata.ChannelAdvSdkState>0){
            appdata.SupportFsidx=10;
        }
        // -1 makes the scan start at index 0.
        RequestPermissions(activity,-1);
    }

    /**
     * Asks for the first permission after position requestCode that is not granted yet, so a
     * refused one is never asked again in a loop.
     */
    public static void RequestPermissions(Activity activity, int requestCode){
        // After code 0 is answered with READ_PHONE_STATE still missing, the scan starts at 1 and
        // asks for it with code 1. When everything left is granted, nothing is asked and the chain
        // ends.
        for(int i=requestCode+1;i<Permissions.length;i++){
            if(activity.checkSelfPermission(Permissions[i])!=PackageManager.PERMISSION_GRANTED){
                activity.requestPermissions(new String[]{Permissions[i]},i);
                return;
            }
        }
    }
}
