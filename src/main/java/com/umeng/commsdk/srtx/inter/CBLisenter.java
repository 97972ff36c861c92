/*
 * No-op ad callbacks: base.ShowAdv calls onBegin, onShow, onComplete and onError, and a subclass
 * overrides only what it uses.
 */
package com.umeng.commsdk.srtx.inter;

/**
 * Ad callbacks; a listener overrides the ones it needs.
 */
public class CBLisenter {
    public void onBegin(){
    }

    public void onShow(){
    }

    public void onComplete(){
    }

    public void onUnComplete(){
    }

    public void onError(){
    }
}
