/*
 * Splash screen that initializes the SDK, shows a health tip plus author and licence lines chosen
 * per channel, and then moves on to shootAndroid. A Timer ticking every 300 ms drives it through
 * two flags: Fsstate for the splash ad and grantstate for the permission dialog. Each tick decides
 * whether to redirect. The UI work is posted with runOnUiThread because the ticks run on the
 * Timer's own thread.
 */
package com.ralmedex.guzhuang.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.service.base;
import com.umeng.commsdk.srtx.service.initsdk;
import com.umeng.commsdk.srtx.utils.Ustr;
import com.welvolin.tools.ChannelSdk;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends Activity {
    /**
     * Set in onCreate so that the timer thread can hand the Activity to GrantDialog.
     */
    private static Activity instace=null;
    private String channelname="mi";
    private int languageid=0;
    /**
     * Any entry containing ':' is read by GetAuthorValue as '#'-separated 'channel:value'
     * segments.
     */
    private final String[] AuthorInfo = new String[]{
            /*游戏名称*/    "\u53e4\u88c5\u7f8e\u5c11\u5973\u6362\u88c5",
            /*软著编号*/    "all:2018SR319618#huawei:2016SR231209",
            /*文网游备字*/    "\u6587\u7f51\u6e38\u5907\u5b57\u30142017\u3015\uff2d-RPG 0518 \u53f7",
            /*研发单位*/    "huawei:\u793a\u4f8b\u5de5\u4f5c\u5ba4",
            /*批准文号*/    "huawei:\u65b0\u5e7f\u51fa\u5ba1[2017]2563\u53f7",
            /*出版单位*/    "huawei:\u793a\u4f8b\u53d1\u884c\u65b9",
            /*ISBN*/    "huawei:ISBN 978-7-7979-6024-3"
    };
    /**
     * Milliseconds left before a forced redirect; each tick subtracts 300.
     */
    private int RemainTime=3500;
    private int usedtime=0;
    private Timer timer = null;
 //Fsstate  0->未进入开屏广告  1->开屏广告加载中    2->退出开屏广告
    private int Fsstate=0;
    /**
     * 0 means not yet checked, 1 means no dialog is needed and 2 means the dialog was shown.
     */
    private int grantstate =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instace=this;
        initsdk.InitSdk(this,"7101","mi",1,20200228);
        LoadLayout();
        Addtimer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the request code is forwarded; the permissions and grant results are not passed on.
        initsdk.RequestPermissions(this,requestCode);
    }

    public void redirectTo(){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(WelcomeActivity.this, shootAndroid.class);
                                WelcomeActivity.this.startActivity(intent);
                                WelcomeActivity.this.finish();
                            }
                        });
    }

    private void ShowSplash(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Error, incomplete and complete all set Fsstate to 2, which lets the next tick
                // redirect.
                base.ShowAdv(10, new CBLisenter(){
                    @Override
                    public void onError(){
                        Fsstate=2;
                    }

                    @Override
                    public void onUnComplete(){
                        super.onUnComplete();
                        Fsstate=2;
                    }


                    @Override
                    public void onComplete(){
                        super.onComplete();
                        Fsstate=2;
                    }

                    @Override
                    public void onBegin(){

                    }

                    @Override
                    public void onShow(){

                    }
                }, true);
            }
        });
    }

    private boolean NeedShowGrant(){
        // True only when ChannelSdk.IsInCheckDate() holds and channelname contains one of the two
        // listed names.
        if(ChannelSdk.IsInCheckDate() && (channelname.indexOf("vivo")!=-1 || channelname.indexOf("huawei")!=-1)){
            return true;
        }
        return false;
    }

    private void Addtimer(){
        CloseTimer();
        timer = new Timer();
        // The first tick comes after 50 ms. Without a dialog or splash, tick 9 (usedtime 2700)
        // sets grantstate to 1 and leaves RemainTime at 800, and tick 11 drops it to 200, below
        // 500, and redirects. With the dialog, RemainTime becomes 15800 at tick 9, so the fallback
        // redirect waits until tick 61.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                RemainTime=RemainTime-300;
                usedtime=usedtime+300;
                if((usedtime > 2500 && grantstate==0)){
                    grantstate = NeedShowGrant()?2:1;
                    if(grantstate>1){
                        //弹出授权框时延长等待时间
                        RemainTime=RemainTime+15000;
                        GrantDialog(instace);
                    }
                }
                // The splash starts at most once, on the first tick where SupportFsidx exceeds 9
                // while Fsstate is still 0.
                if(appdata.SupportFsidx>9 && Fsstate==0){
                    //可以进入开屏界面
                    Fsstate=1;
                    ShowSplash();
                }
                boolean needentermain=false;
                // While the splash is running (Fsstate 1), neither branch redirects.
                if(Fsstate==0){  //未进入开屏界面
                    if(usedtime > 4000 && grantstate<2){
                        needentermain=true;
                    }
                    if(RemainTime<500){
                        needentermain=true;
                    }
                }else if(Fsstate==2){  //开屏界面结束
                    // A grantstate of 0 also passes, so a splash that ends before the grant check
                    // redirects at once.
                    if(grantstate<2){
                        needentermain=true;
                    }
                }
                if(needentermain){
                    // The timer is cancelled before redirecting so that a later tick cannot start
                    // shootAndroid a second time.
                    CloseTimer();
                    redirectTo();
                }
            }
        }, 50,300);
    }

     private void CloseTimer(){
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
     }

    public void GrantDialog(final Activity context){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setCancelable(false) blocks dismissal by back or by an outside touch. Agreeing
                // redirects, and refusing ends the process with System.exit(1).
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示").setMessage("尊敬用户,本产品需要您授权如下权限 存储--缓存文本 设备信息-确保账号安全 位置-好友互动。若没有您的授权,服务可能无法正常进行，请确认.")
                        .setCancelable(false)
                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                redirectTo();
                            }
                        })
                        .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                System.exit(1);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    //是否横屏
    private boolean Islandscape(){
        return (getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private String GetHealthtip(){
 
        // In landscape the tip fits on one line; in portrait it is split over two.
        return Islandscape()?
                "                抵制不良游戏 拒绝盗版游戏 注意自我保护 谨防受骗上当 适度游戏益脑 沉迷游戏伤身 合理安排时间 享受健康生活\n":
                "   抵制不良游戏 拒绝盗版游戏 注意自我保护 谨防受骗上当\n                适度游戏益脑 沉迷游戏伤身 合理安排时间 享受健康生活\n";
    }

    private void LoadLayout(){
        setContentView(R.layout.belrevia_welcome_layout);
        TextView wc=findViewById(R.id.belrevia_common_authortext);
        // One channel gets black text here, and getauthortext drops the health tip for it.
        if(channelname.indexOf("4399")!=-1){
            wc.setTextColor(Color.BLACK);
        }
        wc.setTextSize(10);
        //显示版权信息
        wc.setText(getauthortext());
    }

    /**
     * A field's line is added only when its length is over 1. GetAuthorValue returns either "" or
     * a label plus the value plus four spaces, so the check means a value was resolved.
     */
    private String getauthortext(){
        String ret="";
        String startstu=GetHealthtip();

        if(channelname.indexOf("4399")!=-1){
            startstu="";
        }

            ret = startstu+GetAuthorValue(0)+GetAuthorValue(1);
            if(GetAuthorValue(3).length()>1){
                // In landscape, fields 3 and 2 follow on the same line after three spaces; in
                // portrait they start a new line.
                if(Islandscape()){
                    ret=ret+"   "+
                            GetAuthorValue(3)+"\t"+GetAuthorValue(2);
                }else{
                    ret=ret+"\n"+
                            GetAuthorValue(3)+"\t"+GetAuthorValue(2);
                }
            }
            if(GetAuthorValue(4).length()>1){
                if(Islandscape()){
                    ret=ret+"\n"+GetAuthorValue(4)+GetAuthorValue(6)+"  "+GetAuthorValue(5);
                }else{
                    ret=ret+"\n"+GetAuthorValue(4)+GetAuthorValue(6)+"\n"+GetAuthorValue(5);
                }
            }
        return ret;
    }

    /**
     * The first '#' segment containing channelname anywhere wins, and its text after
     * channelname.length()+1 characters is used. Otherwise the last segment containing "all"
     * supplies its text after the first four characters, if that text is longer than one
     * character. With channel c, 'all:AB#zz:CD' gives AB and 'c:EF#all:AB' gives EF. An empty
     * result, or an out-of-range type, returns "".
     */
    private String GetAuthorValue(int type){
        if(type<0 || AuthorInfo.length <=type){
            return "";
        }
        String res="";
        String oldstr=AuthorInfo[type];
        if(oldstr.indexOf(":")!=-1)
        {
            String[] f = oldstr.split("\\#");
            boolean getnew=false;
            String allstu="";
            for (int num = 0; num < f.length; num++) {
                if(f[num].indexOf(channelname)!=-1){
                    oldstr=f[num].substring(channelname.length()+1,f[num].length());
                    getnew=true;
                    break;
                }
                if(f[num].indexOf("all")!=-1){
                    allstu=f[num].substring(4,f[num].length());
                }
            }
            if(!getnew){
                oldstr="";
                if(allstu.length()>1){
                    oldstr=allstu;
                }
            }
        }
        if(Ustr.IsEmpty(oldstr)){
            return "";
        }
        if(type==0){
                res="游戏名称 ";
        }else if(type==1){
                res="                      \t\t著作权号";
        }else if(type==2){
            res="";
        }else if(type==3){
                res="研发单位 ";
        }else if(type==4){
                res="批准文号 ";
        }else if(type==5){
                res="出版单位 ";
        }else if(type==6){
            res="出版物号 ";
        }
        return res+oldstr+"    ";
    }

 
    private boolean NeedSpash(){
        return true;
    }
}
