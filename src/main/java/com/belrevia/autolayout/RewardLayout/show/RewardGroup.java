/*
 * Plain holder for one reward row's display texts, code, kind and items, plus two static lists,
 * groups and codes, shared across the process.
 */
package com.belrevia.autolayout.RewardLayout.show;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the reward list.
 */
public class RewardGroup {
	/**
	 * The groups shown, and their codes.
	 */
	public static List<RewardGroup> groups=new ArrayList<RewardGroup>();
	public static List<Integer> codes=new ArrayList<Integer>();

	public int price;
	public String title;
	public int code;
	public int type;       //0 free, 1 video, 2 cash
	public int giftid;
	/**
	 * Item rows in display order; RewardAdapter takes the child count from its size.
	 */
	public List<Item> items;
	public int i;
	public String pricetext;
	public String maintext;
	public String buttontext;

	/**
	 * One item row.
	 */
	public static class Item {
		public String text;

		public Item(String text){
			this.text=text;
		}
	}
}
