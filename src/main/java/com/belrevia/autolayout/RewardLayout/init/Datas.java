/*
 * Persists each code's reward progress in one SharedPreferences file reached through
 * Lays.container, which must be set before any call. SaveRewardSuc counts a success and stamps the
 * period start on the first one. GetSucCount reads the count back but treats it as 0 once the
 * period since that start has passed. IsCanClick compares that count with the registered
 * repeatlimit.
 */
package com.belrevia.autolayout.RewardLayout.init;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevia.autolayout.RewardLayout.a.RewardCodes;

/**
 * Each code's reward results, kept in the panel activity's SharedPreferences so they last from one
 * run to the next: "end" the time of the last end, "start" the start of the current repeat period,
 * "suc" the successes in it.
 */
public class Datas {
	private static SharedPreferences GetDB(){
		return Lays.container.getSharedPreferences("belrevia_reward",Context.MODE_PRIVATE);
	}

	public static void SaveRewardRes(int code){
		GetDB().edit().putLong("end"+code,System.currentTimeMillis()).apply();
	}

	public static void SaveRewardSuc(int code){
		int suc=GetSucCount(code);
		SharedPreferences.Editor editor=GetDB().edit();
		// Only a count read as 0 (never saved, or its period expired) restamps start, so an
		// expired period restarts here and its old count is overwritten with 1.
		if(suc==0){
			editor.putLong("start"+code,System.currentTimeMillis());
		}
		editor.putInt("suc"+code,suc+1).apply();
	}

	/**
	 * False once the successes in the current repeat period reach the code's repeatlimit.
	 */
	public static boolean IsCanClick(int code){
		// An unregistered code has repeatlimit 0, so it is never clickable.
		return GetSucCount(code)<RewardCodes.getRepeatlimit(code);
	}

	/**
	 * The successes in the current period; 0 once the period (repeattype minutes, 0: never) has passed.
	 */
	private static int GetSucCount(int code){
		// repeattype 1 gives 60000 ms.
		long period=RewardCodes.getRepeattype(code)*60000L;
		long start=GetDB().getLong("start"+code,0);
		if(period>0 && System.currentTimeMillis()-start>=period){
			return 0;
		}
		return GetDB().getInt("suc"+code,0);
	}
}
