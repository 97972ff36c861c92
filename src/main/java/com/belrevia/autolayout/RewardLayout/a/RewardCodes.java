/*
 * Keeps the registered reward codes in two static maps that add fills together. rows keeps
 * insertion order and holds a comma-joined string of title, kind, price, gift id and items. infos
 * holds the raw values that the getters read by index. contains and allCodes look only at rows and
 * the getters only at infos, so clearing rows alone leaves the getters still answering for old
 * codes.
 */
package com.belrevia.autolayout.RewardLayout.a;

import com.umeng.commsdk.srtx.datas.appdata;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The registry of reward codes, in registration order.
 */
public class RewardCodes {
	/**
	 * code -> "title,kind,price,gift,item,item,..."
	 */
	public static Map<Integer,String> rows=new LinkedHashMap<Integer,String>();
	/**
	 * code -> {name, detail, repeattype, repeatlimit, kind, price}
	 */
	private static Map<Integer,Object[]> infos=new HashMap<Integer,Object[]>();

	/**
	 * detail is "price,item,item,...": its first field is the price in yuan.
	 */
	public static void add(int code, String name, String detail, int repeattype, int repeatlimit, int catid, int kind){
		// Limit 2 keeps the items in one piece: "30,a dress,a hat" gives {"30", "a dress,a hat"},
		// and a detail with no comma gives one part and no item fields.
		String[] parts=detail.split("\\,",2);
		rows.put(code,name+","+kind+","+parts[0].trim()+","+catid+(parts.length>1?","+parts[1]:""));
		// The price part must parse as an int, or Integer.valueOf throws. Re-adding a code
		// replaces both entries, and rows keeps the code's first position.
		infos.put(code,new Object[]{name,detail,repeattype,repeatlimit,kind,Integer.valueOf(parts[0].trim())});
	}

	public static boolean contains(int code){
		return rows.containsKey(code);
	}

	/**
	 * No default codes exist: the Add...RewardcodeInfo calls must come first.
	 */
	public static void warnEmpty(){
		appdata.ShowLog(4,"no reward code registered: call the Add...RewardcodeInfo methods first",true);
	}

	public static String allCodes(){
		StringBuilder s=new StringBuilder();
		for(int code:rows.keySet()){
			// The comma goes only between codes: 1001 then 1002 give "1001,1002", and an empty
			// registry gives "".
			s.append(s.length()>0?",":"").append(code);
		}
		return s.toString();
	}

	public static String getName(int code){
		return (String)get(code,0,"");
	}

	public static int getType(int code){
		return (Integer)get(code,4,0);
	}

	public static int getPrice(int code){
		return (Integer)get(code,5,0);
	}

	public static int getRepeattype(int code){
		return (Integer)get(code,2,0);
	}

	public static String getDetail(int code){
		return (String)get(code,1,"");
	}

	public static int getRepeatlimit(int code){
		return (Integer)get(code,3,0);
	}

	private static Object get(int code,int index,Object empty){
		Object[] v=infos.get(code);
		// An unregistered code gets the caller's empty value, so the int getters return 0 and the
		// string getters return "".
		return v==null?empty:v[index];
	}
}
