/*
 * Derives a channel name by trimming the channel id.
 */
package com.umeng.commsdk.srtx.utils;

public class utils {
    /**
     * The channel name is the channel id itself, trimmed; "" for null.
     */
    public static String GetSChannelName(String cid){
        return cid==null?"":cid.trim();
    }
}
