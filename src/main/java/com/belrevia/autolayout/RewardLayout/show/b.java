package com.belrevia.autolayout.RewardLayout.show;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the reward list.
 */
public class b {
	/**
	 * The groups shown, and their codes.
	 */
	public static List<b> a=new ArrayList<b>();
	public static List<Integer> b=new ArrayList<Integer>();

	public int c;      //price
	public String d;   //title
	public int e;      //code
	public int f;      //kind: 0 free, 1 video, 2 cash
	public int g;      //gift id
	public List<a> h;  //item rows
	public int i;
	public String j;   //price text
	public String k;   //main line
	public String l;   //button text

	/**
	 * One item row.
	 */
	public static class a {
		public String a;

		public a(String text){
			a=text;
		}
	}
}
