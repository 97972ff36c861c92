package com.belrevia.autolayout.RewardLayout.a;

import com.umeng.commsdk.srtx.datas.appdata;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The registry of reward codes, in registration order.
 */
public class a {
	/**
	 * code -> "title,kind,price,gift,item,item,..."
	 */
	public static Map<Integer,String> a=new LinkedHashMap<Integer,String>();
	/**
	 * code -> {name, detail, repeattype, repeatlimit, kind, price}
	 */
	private static Map<Integer,Object[]> g=new HashMap<Integer,Object[]>();

	/**
	 * detail is "price,item,item,...": its first field is the price in yuan.
	 */
	public static void a(int code, String name, String detail, int repeattype, int repeatlimit, int catid, int kind){
		String[] f=detail.split("\\,",2);
		a.put(code,name+","+kind+","+f[0].trim()+","+catid+(f.length>1?","+f[1]:""));
		g.put(code,new Object[]{name,detail,repeattype,repeatlimit,kind,Integer.valueOf(f[0].trim())});
	}

	public static boolean a(int code){
		return a.containsKey(code);
	}

	/**
	 * No default codes exist: the Add...RewardcodeInfo calls must come first.
	 */
	public static void a(){
		appdata.ShowLog(4,"no reward code registered: call the Add...RewardcodeInfo methods first",true);
	}

	public static String b(){
		StringBuilder s=new StringBuilder();
		for(int code:a.keySet()){
			s.append(s.length()>0?",":"").append(code);
		}
		return s.toString();
	}

	public static String b(int code){
		return (String)h(code,0,"");
	}

	public static int c(int code){
		return (Integer)h(code,4,0);
	}

	public static int d(int code){
		return (Integer)h(code,5,0);
	}

	public static int e(int code){
		return (Integer)h(code,2,0);
	}

	public static String f(int code){
		return (String)h(code,1,"");
	}

	public static int g(int code){
		return (Integer)h(code,3,0);
	}

	private static Object h(int code,int index,Object empty){
		Object[] v=g.get(code);
		return v==null?empty:v[index];
	}
}
