/*
 * String helpers for null-or-empty checks and single-character replacement.
 */
package com.umeng.commsdk.srtx.utils;

public class Ustr {
    public static boolean IsEmpty(String s){
        return s==null || s.length()==0;
    }

    /**
     * s with the character at index replaced by the digit value.
     */
    public static String UpdateStrIndex(String s, int index, int value){
        // ("0000", 1, 1) gives "0100"; a value of several digits inserts them all, and an index
        // past the end throws.
        return s.substring(0,index)+value+s.substring(index+1);
    }
}
