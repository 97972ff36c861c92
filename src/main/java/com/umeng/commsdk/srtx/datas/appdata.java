/*
 * Process-wide static store for the host activity, application, class loader, main-thread handler,
 * game and channel identity, log settings and a nine-slot load-flag string. SetContext or
 * SetAppdata must run first, since the getters and Uandroid lookups read mainActivity or
 * application. SetAppdata fills the identity fields, picks debug or release mode, which ShowLog
 * uses to filter output, and then adjusts NeedLoadFlag for the channel. All fields are public and
 * mutable, so any caller can also change them directly.
 */
package com.umeng.commsdk.srtx.datas;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commsdk.srtx.utils.Uandroid;
import com.umeng.commsdk.srtx.utils.Ustr;
import com.umeng.commsdk.srtx.utils.utils;

public class appdata {


    public static int logtype = 1; //日志打印的级别


    public static boolean mustshow = false; //设置必须打印的原始日志

    /**
     * Index 0 is the "undetermined" entry, and the province names follow from index 1.
     */
    public final static String[] ProviceList={"不确定","安徽","澳门","北京","重庆","福建","广东","甘肃","广西","贵州","海南","河北","黑龙江","河南","湖北","湖南","吉林","江苏","江西","辽宁","内蒙古","宁夏","青海","四川","山东","上海","山西","陕西","天津","台湾","香港","新疆","西藏","云南","浙江"};


    public static Activity mainActivity=null;
    public static Handler mainHandler=null;
    public static ClassLoader mainClassloader=null;
    public static Application application=null;


    public static int IsOfficial=1;
    public static int CheckfinishDateno=0;
    public static String Proviceinfo = "";
    public static boolean LinkingState =false;
    public static String Cpid = "";
    public static String Gameid = "";
    public static String Gamename = "";
    public static String Packagename= "";
    public static String Channelid = "";
    public static String Userserial ="";
    public static boolean Issingle=false;
    public static int Orienttypeid = 1;
    public static int Versioncode = 0;
    public static int SerialID = 0;//1起始
    public static int sdkversionid=1;


    public static boolean FsBReady=false;
    public static boolean FsTReady=false;

    public static int SupportFsidx=0;
    public static int SupportPsidx=0;

    public static boolean NeedGrant=false;
    public static boolean NeedFs=true;
    /**
     * Each character is a switch that SetNeedLoadFlag and UpdateNeedLoadFlag change by index.
     */
    public static String NeedLoadFlag="111111111";///n=9
    public static int ChannelAdvSdkState=0;


    public static boolean FsIsready(){
        if(FsBReady && FsTReady) return true;
        else return false;
    }

    /**
     * Gid must be non-null because of the equals call below, and Cid, Sstate and Cdate must be set
     * before UpdateNeedLoadFlag runs.
     */
    public static void SetAppdata(Activity activity, String Gid, String Cid, int Sstate, int Cdate){
        SetContext(activity);


        Gameid = Gid;
        // Accepts Cdate only when its decimal text has exactly eight characters, so 12345678 is
        // stored and 1234567 leaves CheckfinishDateno unchanged.
        if(String.valueOf(Cdate).length()==8){
            CheckfinishDateno = Cdate;
        }

        if(Gameid.equals("9902")){
            setDebugMode(true);
        }else{
            // Release mode is applied only while IsOfficial is positive, so once debug mode is on,
            // a later call with another game id keeps it.
            if(IsOfficial>0) setDebugMode(false);
        }

        Gamename = Uandroid.getAppName(mainActivity);
        Packagename=Uandroid.getPackageName(mainActivity);
        Channelid = utils.GetSChannelName(Cid);
        ChannelAdvSdkState =Sstate;

        UpdateNeedLoadFlag();
        ShowLog(8,"needloadflag="+NeedLoadFlag+" channelsdkstate="+ChannelAdvSdkState+" Channelid="+Channelid,false);

        Issingle=true;
        Versioncode=Uandroid.getApkVersion(mainActivity);
        // Only exact SCREEN_ORIENTATION_LANDSCAPE gives 1, and every other requested orientation
        // gives 2.
        Orienttypeid=(mainActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)?1:2;
        Userserial=Uandroid.GetDeviceSerial(mainActivity.getApplication());


    }

    public static void SetContext(Activity context){
        // If both are null nothing changes. If only the argument is null, mainActivity is cleared
        // and logged, while application and mainClassloader keep their earlier values.
        if(mainActivity==null && context==null) return;

        mainActivity = context;
        if(mainActivity==null){
            appdata.ShowLog(logtype,"mainactivity can not null",true);
            return;
        }
        application = mainActivity.getApplication();
        mainClassloader=application.getClassLoader();
    }

    public static void SetNeedLoadFlag(int location,int switchstate){
        // Out-of-range locations are ignored, so for the nine-character default only 0 to 8 take
        // effect.
        if(NeedLoadFlag.length()>location && location>=0){
            NeedLoadFlag = Ustr.UpdateStrIndex(NeedLoadFlag,location,switchstate);
        }
    }
    /**
     * The parameters shadow the static logtype and mustshow fields.
     */
    public static void ShowLog(int logtype, String message, boolean mustshow){
        String pre = ": ";
        // The threshold is 0 in debug mode and 6 otherwise. In release mode a level-4 message is
        // dropped unless mustshow is true, while level 8 is printed.
        if(logtype<=(IsOfficial<=0?0:6)&&!mustshow) return;

        // Levels 6 and 8, and any level not listed, keep the default ": " prefix.
        if(logtype==1) pre=": ";
        else if(logtype==2) pre="_提醒: ";
        else if(logtype==3) pre="_须查: ";
        else if(logtype==4) pre="_错误: ";
        else if(logtype==5)  pre="_项目：";
        else if(logtype==7)  pre="_新增: ";


        Log.d("fsbug", "fsbug"+pre+message);
    }


    private static void UpdateNeedLoadFlag(){
        if(ChannelAdvSdkState<=0) return;
        // When the channel SDK state is positive and the channel id contains either listed
        // substring, slots 1 and 2 are turned off.
        if(Channelid.indexOf("4399")!=-1 || Channelid.indexOf("oppo")!=-1){
            NeedLoadFlag = Ustr.UpdateStrIndex(NeedLoadFlag,1,0);
            NeedLoadFlag = Ustr.UpdateStrIndex(NeedLoadFlag,2,0);
        }
    }




    public static Application getApplication() {
        return application;
    }
    public static ClassLoader getClassloader() {
        // Throws if no application has been stored by SetContext.
        return application.getClassLoader();
    }


    public static int getIsOfficial() {
        return IsOfficial;
    }
    public static boolean getLinkState() {
        return LinkingState;
    }
    public static Handler getMainhandler(){
        // Lazily creates a handler bound to the main looper on first use.
        if(mainHandler==null)setmainhandler();
        return mainHandler;
    }
    public static int getOrienttypeid() {
        return Orienttypeid;
    }//1:landscape 2:other
    public static int getSerialID() {
        // Increments before returning, so successive calls yield 1, 2, 3 and so on.
        SerialID++;
        return SerialID;
    }
    public static String getchannelid() {
        return Channelid;
    }
    public static boolean getissingle() {
        return Issingle;
    }

    public static Activity getmainActivity() {
        return mainActivity;
    }
    public static ClassLoader getmainClassloader() {
        return mainClassloader;
    }
    public static int getsdkversionid(boolean auto){
        if(!auto){
            return  sdkversionid;
        }else{
            // A missing, empty or "0" stored value gives 1. "3" gives 3, and non-numeric text
            // throws NumberFormatException.
            String verstr= Uandroid.getDBValue(mainActivity,"sdkverid");
            if(verstr==null || verstr.length()<=0 || verstr.equals("0")) return 1;
            else return  Integer.valueOf(verstr);
        }
    }

    public static void setDebugMode(boolean DebugMode) {
        if(DebugMode){
            IsOfficial=0;
            // Debug mode clears IsOfficial, which lowers ShowLog's threshold to 0 and forces
            // output.
            logtype=8;mustshow=true;

        }else{
            IsOfficial=1;
            logtype=0;mustshow=false;
        }
    }//debugmode
    public static void setLinkState(boolean lstate) {
        LinkingState = lstate;
    }
    public static void setmainhandler(){if(mainHandler==null)mainHandler=new android.os.Handler(Looper.getMainLooper());}
    public static void setsdkversionid(int setver,boolean store){
        sdkversionid=setver;
        if(store){
            // Persisting lets a later getsdkversionid(true) read this value back.
            Uandroid.setDBValue(mainActivity,"sdkverid",String.valueOf(setver));
        }
    }



}
