/*
 * Holds SDK constants and counters; ShowPurchase returns 0 without using its arguments.
 */
package com.welvolin.tools;

public class SdkManager {

	private static final String SSstr = "#";
    protected static final String TAG = "SdkManager";

    private static int languageid = 0,splashcount = 0;

	public static int ShowPurchase(int itemType, int itemId, int extend, String roleId)
	{
		return 0;
	}
}
