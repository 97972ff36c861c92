/*
 * Hosts a game engine view inside an Android activity and wires the channel, ad and analytics SDKs
 * around it. onCreate stores the activity in td_activity, builds the engine view, starts the SDKs,
 * and takes a partial wake lock. The lock is released on pause and taken again on resume.
 * Script-side calls such as "showInsert" reach native code through registered external interfaces,
 * which pass ad work to the UI thread. Every SDK call here takes td_activity, so it must be set
 * before anything else runs.
 */
package com.ralmedex.guzhuang.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commsdk.srtx.datas.appdata;
import com.xiaomi.hy.dj.HyDJ;
import com.welvolin.tools.ChannelSdk;
import com.welvolin.tools.EgretInterface;
import com.welvolin.tools.M4399AdvSupport;
import com.welvolin.tools.MiAdvSupport;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class shootAndroid extends Activity {
    public static final String TAG = "shootAndroid";
    /**
     * Static reference shared with the engine callbacks below, which use it to reach the UI
     * thread.
     */
    public static Activity td_activity=null;

    private EgretNativeAndroid nativeAndroid = null;
    PowerManager powermanager;
    PowerManager.WakeLock wakeLock;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before InitEgretSdk and InitChannelSdk, because both read td_activity rather than
        // this.
        td_activity=this;
        InitEgretSdk(td_activity);
        powermanager = (PowerManager) getSystemService(Context.POWER_SERVICE); //得到电源管理服务的实例
        wakeLock = powermanager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName()); //得到一个PowerManager.WakeLock对象
        // The lock is held from creation, so the first onResume finds it already held and skips a
        // second acquire.
        if(wakeLock!=null) wakeLock.acquire();
        LooperSdkManager();
    }

    private void LooperSdkManager(){
        InitChannelSdk();
    }//LooperSdkManager

    private void InitChannelSdk(){
        ChannelSdk.InitSdk(td_activity);
        appdata.SetContext(td_activity);
        M4399AdvSupport.M4399AdvInit(this, M4399AdvSupport.GetAppKeyinfo(0));
        MiAdvSupport.MiAdvInit(this, MiAdvSupport.GetAppKeyinfo(0));
        HyDJ.getInstance().onMainActivityCreate(td_activity);
        // The analytics SDK is initialised after the channel and ad SDKs, and page collection is
        // then switched to manual mode so that the onResume/onPause calls below report the pages.
        UMConfigure.init(td_activity, "YOUR_UMENG_APPKEY", "girls_mi", 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(wakeLock!=null && !wakeLock.isHeld()){
            wakeLock.acquire();
        }

        MobclickAgent.onResume(this);
        // nativeAndroid is created before the GL check in InitEgretSdk, so it is non-null here
        // even when that setup returned early.
        nativeAndroid.resume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        if(wakeLock!=null && wakeLock.isHeld()){
            wakeLock.release();  //释放锁，onResume时重新获取
        }
        MobclickAgent.onPause(this);
        nativeAndroid.pause();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(wakeLock!=null){
            // Release only if held, because onPause may already have released it; nulling it makes
            // later lifecycle checks skip the lock.
            if(wakeLock.isHeld()) wakeLock.release();  //释放锁
            wakeLock=null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Only the first down event of a back press asks the channel SDK to exit and
                    // consumes it; auto-repeats from a held key (count 1, 2, ...) and the up event
                    // go on to the default handling.
                    if (event.getRepeatCount() == 0) {
                        ChannelSdk.ExitGame();
                        return true;
                    }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
    /**
     * Returns early, with no content view set and no interfaces registered, when the GL ES check
     * fails or the engine fails to initialize.
     */
    private void InitEgretSdk(Activity activity){

        /**
         * 注册本地实现egret外部调用接口
         * */
        nativeAndroid = new EgretNativeAndroid(activity);
        if(!nativeAndroid.checkGlEsVersion()){
            return;
        }

        // 使用自定义配置： nativeAndroid.config.XXXX = XXXX; 请在初始化之前赋值
        /**
         * 设置调试模式，在调试模式下会在屏幕左上角显示FPS
         */
        nativeAndroid.config.showFPS = false;

        /**
         * FPS日志的输出时间
         */
        nativeAndroid.config.fpsLogTime = 30;

        /**
         * 是否禁用原生渲染
         */
        nativeAndroid.config.disableNativeRender = false;

        /**
         * 是否清除缓存
         */
        nativeAndroid.config.clearCache = false;

        /**
         * 如果超过设定时间未检测到start game，会发送超时消息，单位毫秒，0为不检测
         */
        nativeAndroid.config.loadingTimeout = 0;

        // Registered before initialize, while the ad interfaces are registered after a successful
        // initialize.
        setExternalInterfaces();
        // 这里填写engine地址参数 .e.g
        String url = "https://tool.egret-labs.org/Weiduan/game/index.html";
        if(!nativeAndroid.initialize(url)){

            return;
        }
        // Both ad interfaces ignore the message text and differ only in the argument passed to
        // EgretInterface.ShowAdv, 1 here and 0 below.
        nativeAndroid.setExternalInterface("showInsert",new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                td_activity.runOnUiThread(new Runnable() {
                    public void run() {
                        EgretInterface.ShowAdv(1);
                    }
                });
            }
        });
        nativeAndroid.setExternalInterface("showInsertForce",new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {
                td_activity.runOnUiThread(new Runnable() {
                    public void run() {
                        EgretInterface.ShowAdv(0);
                    }
                });
            }
        });
        setContentView(nativeAndroid.getRootFrameLayout());
        setInterfaces();
    }

    /**
     * Echo channel: a script message "hi" comes back on "sendToJS" as "Native get message: hi".
     */
    private void setExternalInterfaces(){
        nativeAndroid.setExternalInterface("sendToNative",new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message) {

                String resultMessage = "Native get message: " + message;
                nativeAndroid.callExternalInterface("sendToJS", resultMessage);

            }
        });
    }
    /**
     * Blocking consent prompt: it cannot be cancelled, accepting only closes it, and declining
     * ends the whole process with status 1.
     */
    public void GrantDialog(Activity activity){
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("温馨提示");
        dialog.setMessage("尊敬用户,本产品需要您授权如下权限 存储--缓存文本 设备信息-确保账号安全 位置-好友互动。若没有您的授权,服务可能无法正常进行，请确认.");
        dialog.setCancelable(false);
        dialog.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                System.exit(1);
            }
        });
        AlertDialog mdialog = dialog.create();
        mdialog.show();
    }    //GrantDialog

    private void setInterfaces(){

    }
}
