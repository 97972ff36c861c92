/*
 * Channel helpers: a date check against appdata's check end date, and an exit confirmation that
 * finishes the activity stored by InitSdk. InitSdk must run first, because ExitGame builds its
 * dialog on that activity.
 */
package com.welvolin.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.commsdk.srtx.datas.appdata;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChannelSdk {
    private static Activity mainActivity = null;

    /**
     * True while today, as yyyyMMdd, is not after the store's check end date.
     */
    public static boolean IsInCheckDate() {
        // yyyyMMdd digits sort in date order, so comparing the parsed ints compares days.
        // Locale.US keeps the digits ASCII, so parseInt accepts them.
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        return today <= appdata.CheckfinishDateno;
    }

    public static void InitSdk(Activity activity) {
        mainActivity = activity;
    }

    /**
     * Asks the player to confirm; yes finishes the main activity.
     */
    public static void ExitGame() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity);
        dialog.setTitle("温馨提示");
        dialog.setMessage("确定要退出游戏吗?");
        dialog.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Finishes the activity stored by InitSdk, not whichever activity is on top.
                mainActivity.finish();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog mdialog = dialog.create();
        mdialog.show();
    }
}
