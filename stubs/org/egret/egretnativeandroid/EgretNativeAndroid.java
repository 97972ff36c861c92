// Stand-in for the Egret native engine, which is not rebuilt here: it loads and renders nothing.
// initialize makes the empty root view; the game script is not there, so callFromScript plays its
// side, getSentToScript reads what the app last sent to it and getUrl the address it was given.
package org.egret.egretnativeandroid;

import android.content.Context;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

public class EgretNativeAndroid {
    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public int loadingTimeout;
    }

    public final Config config = new Config();
    private final Context context;
    private FrameLayout rootFrameLayout;
    private String url;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private final Map<String, String> sentToScript = new HashMap<>();

    public EgretNativeAndroid(Context context) {
        this.context = context;
    }

    public boolean checkGlEsVersion() {
        return true;
    }

    public boolean initialize(String url) {
        this.url = url;
        rootFrameLayout = new FrameLayout(context);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    public void callExternalInterface(String name, String message) {
        sentToScript.put(name, message);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void callFromScript(String name, String message) {
        interfaces.get(name).callback(message);
    }

    public String getSentToScript(String name) {
        return sentToScript.get(name);
    }

    public String getUrl() {
        return url;
    }
}
