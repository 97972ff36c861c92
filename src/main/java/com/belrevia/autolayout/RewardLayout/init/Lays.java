/*
 * Builds a reward list panel and shows it over an Activity's content view, using the shared
 * RewardCodes registry. Callers register codes with the Add...RewardcodeInfo methods and then call
 * ShowRewardList. That call inflates a layout for the current orientation, wraps the caller's
 * click and cancel listeners, and fills an ExpandableListView. RefreshView rebuilds the list by
 * turning a comma-separated code string into RewardGroup.groups and its display texts. All state
 * is static, so one panel at a time shares container, the listeners, orienttype and the current
 * code list.
 */
package com.belrevia.autolayout.RewardLayout.init;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.belrevia.autolayout.RewardLayout.a.RewardCodes;
import com.belrevia.autolayout.RewardLayout.interfaces.CKLisenter;
import com.belrevia.autolayout.RewardLayout.interfaces.CancleLisenter;
import com.belrevia.autolayout.RewardLayout.show.RewardAdapter;
import com.belrevia.autolayout.RewardLayout.show.RewardGroup;
import com.belrevia.autolayout.library.R;
import com.umeng.commsdk.srtx.utils.Ustr;

import java.util.ArrayList;
import java.util.List;

public class Lays {
	/**
	 * Activity from the latest ShowRewardList call; RefreshView and the back button look up their
	 * views in it.
	 */
	public static Activity container;
	private static ViewGroup RewardViewFather;
	private static View RewardView;
	public final static String TAG="layout";
	private static CKLisenter mcklisenter=null;
	private static CancleLisenter mcanclelisenter=null;
	/**
	 * A value of 1 selects the landscape layouts and 2 the others. It stays 1 until ShowRewardList
	 * first runs, so until then the layout getters return the 1 variants.
	 */
	private static int orienttype=1;
	private static String CurRewardcodelist="";

	//使用时，需先调用所有的AddFreeRewardcodeInfo、AddVideoRewardcodeInfo方法后再调用IsLegalRewardcode方法进行验证
	public static boolean IsLegalRewardcode(int rewardcode)
	{
		return RewardCodes.contains(rewardcode);
	}
	/**
	 * Registers a free reward only when repeattype is below 100 or above 1439, and values from 100
	 * to 1439 are dropped silently: 60 is stored, 600 is not. The category is code % 6, so code 13
	 * gets 1, and a negative code gets a negative category.
	 */
	public static void AddFreeRewardcodeInfo(int code, String name,String detail,int repeattype,int repeatlimit){  
		if(repeattype==0 || repeattype<100 || repeattype>1439){
			int catid=code%6;
			RewardCodes.add(code,name,detail,repeattype,repeatlimit,catid,0);
		}
	}

	/**
	 * Uses the same category rule with no repeattype filter, and passes 1 as the last argument
	 * where free rewards pass 0 and cash rewards pass 2.
	 */
	public static void AddVideoRewardcodeInfo(int code, String name,String detail,int repeattype,int repeatlimit){
		int catid=code%6;
		RewardCodes.add(code,name,detail,repeattype,repeatlimit,catid,1);
	}

	public static void AddCashRewardcodeInfo(int code, String name,String detail,int repeattype,int repeatlimit){
		int catid=code%6;
		RewardCodes.add(code,name,detail,repeattype,repeatlimit,catid,2);
	}

  	public static void ShowRewardList(Activity context, String rewardcodelist, CKLisenter clisenter, CancleLisenter canclelisenter)
	{
		if(context==null){
			return;
		}

		// An empty registry only raises a warning; the panel still opens, and RefreshView or
		// SetcollocationList then closes it because no code resolves.
		if(RewardCodes.rows.size()<=0){
			RewardCodes.warnEmpty();
		}

		CurRewardcodelist=rewardcodelist;
		container=context;

		// Only a landscape request gives 1; any other requested orientation, unspecified included,
		// gives 2.
		orienttype=2;
		if(container.getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
			orienttype=1;
		}
		//设置是否横屏
		com.belrevia.autolayout.libarary.b.Orientation.type=orienttype;

		// The view is inflated without a parent and added to the window's content frame, so the
		// panel sits over the Activity's own views.
		RewardView = LayoutInflater.from(container).inflate(GetRewardLayout(), null);
		RewardViewFather=container.findViewById(android.R.id.content);
		RewardViewFather.addView(RewardView);

		// Both wrappers must exist before RefreshView runs, because it can call
		// mcanclelisenter.onCancle when there is nothing to show.
		SetCKLisenter(clisenter);
		SetCancleLisenter(canclelisenter);

		container.findViewById(GetBackImageview()).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mcanclelisenter.onCancle();
			}
		});

		RefreshView();
	}

	private static void RefreshView()
	{
		ExpandableListView elv = container.findViewById(GetViewlist());

		// An empty list falls back to every registered code. If that is empty too, the panel closes
		// at once.
		if(Ustr.IsEmpty(CurRewardcodelist)){
			CurRewardcodelist=RewardCodes.allCodes();
		}
		if(Ustr.IsEmpty(CurRewardcodelist)){
			mcanclelisenter.onCancle();
			return;
		}
		SetcollocationList(CurRewardcodelist);

 		// The adapter reads RewardGroup.groups, which SetcollocationList has just rebuilt.
 		RewardAdapter mAdapter = new RewardAdapter(container,elv,  RewardGroup.groups);
		elv.setAdapter(mAdapter);
		//全部展开
		for (int i = 0; i < RewardGroup.groups.size(); i++) {
			elv.expandGroup(i);  
		}
	}
 
	/**
	 * Wraps the caller's listener so that a null one is tolerated. After each reward end the
	 * result is recorded through Datas. A positive reward_res also records success and rebuilds
	 * the list, so the button texts follow Datas.IsCanClick again.
	 */
	private static void SetCKLisenter(final CKLisenter clisenter){
		if(mcklisenter!=null){
			mcklisenter=null;
		}
		mcklisenter=new CKLisenter() {
			@Override
			public void onClick(int reward_code) {
				if(clisenter!=null){
					clisenter.onClick(reward_code);
				}
			}

			@Override
			public void onRewardEnd(int reward_code,int reward_res) {
				if(clisenter!=null){
					clisenter.onRewardEnd(reward_code, reward_res);
				}
				Datas.SaveRewardRes(reward_code);
				if(reward_res >0){
					Datas.SaveRewardSuc(reward_code);
					RefreshView();
				}
			}
		};
	}

	private static void SetCancleLisenter(final CancleLisenter clisenter)
	{
		if(mcanclelisenter!=null){
			mcanclelisenter=null;
		}
		if(mcklisenter!=null){
			mcanclelisenter=null;
		}
		// The caller's callback runs first, then the panel is removed and RewardView is nulled, so
		// a second onCancle leaves the view hierarchy untouched.
		mcanclelisenter= new CancleLisenter() {
			@Override
			public void onCancle() {
				//将界面移除
				if(clisenter!=null){
					clisenter.onCancle();
				}
				if(RewardViewFather!=null && RewardView!=null){
					RewardViewFather.removeView(RewardView);
					RewardView = null;
				}
			}
		};
	}

	/**
	 * Keeps, in their given order, the listed codes that appear in RewardCodes.rows.
	 * Integer.valueOf throws NumberFormatException on any non-numeric entry, and also on an entry
	 * with spaces such as "1, 2".
	 */
	private static void SetcollocationList(String rewardcodelist)
	{
   		RewardGroup.codes.clear();
		String[] f=rewardcodelist.split("\\,");
		if(f!=null){
			for(int i=0;i<f.length;i++)
			{
				int code=Integer.valueOf(f[i]);
				if(RewardCodes.rows.containsKey(code)){
					RewardGroup.codes.add(code);
				}
			}
		}
   		// When nothing matched, onCancle closes the panel, but the method continues and leaves
   		// RewardGroup.groups empty.
   		if(RewardGroup.codes.size()<=0){
   			//列表为零不显示
   			mcanclelisenter.onCancle();
  		}
 
		RewardGroup.groups.clear();
  		for(int i=0;i<RewardGroup.codes.size();i++)
		{
 			List<RewardGroup.Item> items=new ArrayList<RewardGroup.Item>();
			RewardGroup group=new RewardGroup();
 			// A row is comma-separated as title, type, price and gift id, followed by item fields.
 			// For example, "Pack,1,6,2,a,b" gives type 1, price 6, gift 2 and the items a and b.
 			// Only the first four fields are trimmed.
 			String[] fields=RewardCodes.rows.get(RewardGroup.codes.get(i)).split("\\,");
			int code=RewardGroup.codes.get(i);

  		 	group.code=code;
			group.title=fields[0].trim();
			group.type=Integer.valueOf(fields[1].trim());
			group.price=Integer.valueOf(fields[2].trim());
			group.giftid=Integer.valueOf(fields[3].trim());

			group.i=0;

			//根据礼包类型设置显示文字
			if(group.type==0){
				group.maintext="资源奖励 免费..";
				group.pricetext="赠送";
				if(Datas.IsCanClick(code)){
					group.buttontext="领取";
				}else{
					group.buttontext="√";
				}
 			}else if(group.type==2){
				group.maintext="打折礼包.."+group.price+"元";
				group.pricetext=group.price+"元";
				if(Datas.IsCanClick(code)){
					group.buttontext="购买";
				}else{
					group.buttontext="√";
				}
   			}else if(group.type==1){
 				group.buttontext="»»»";

 				// A type 1 row with a price of 0 or less becomes a plain text line: the title
 				// moves into maintext and the button text is blank.
 				if(group.price<=0){
					group.buttontext="";
					group.maintext=group.title;
					group.title="";
					group.pricetext="";
				}else{
					if(!Datas.IsCanClick(code)){
						group.buttontext="√";
					}
					// The shown value is twice the price, so a price of 6 reads 12.
					group.maintext="免费礼包 价值="+2*group.price+"元";
					group.pricetext="免费";
				}
			}
			for(int num=4;num<fields.length;num++)
			{
 				items.add(new RewardGroup.Item(fields[num]));
			}
			group.items=items;
 			RewardGroup.groups.add(group);
 		}
	}

	/**
	 * These getters pass the code unchanged to RewardCodes.
	 */
	public static String getRewardName(int rewardcode)
   	{
   		return RewardCodes.getName(rewardcode);
   	}

	public static String getRewardDetail(int rewardcode)
	{
		return RewardCodes.getDetail(rewardcode);
	}

	public static int getRewardType(int rewardcode)
	{
		return RewardCodes.getType(rewardcode);
	}

	public static int getRewardRepeattype(int rewardcode)
	{
		return RewardCodes.getRepeattype(rewardcode);
	}

	public static int getRewardPrice(int rewardcode)
	{
		return RewardCodes.getPrice(rewardcode);
	}

 	public static CKLisenter GetCKLisenter(){
		return mcklisenter;
	}

	/**
	 * GetRpcoll, GetRccoll, GetRgcoll and GetRewardLayout return the 1 layout when orienttype is 1
	 * and the 2 layout otherwise.
	 */
	public static int GetRpcoll()
	{
		if(orienttype==1){
			return R.layout.belrevia_autoline_list_item_parent1;
		}
		return R.layout.belrevia_autoline_list_item_parent2;
	}

	public static int GetRccoll()
	{
		if(orienttype==1){
			return R.layout.belrevia_autoline_list_item_child1;
		}
		return R.layout.belrevia_autoline_list_item_child2;
	}

	public static int GetRgcoll(){
		if(orienttype==1){
			return R.layout.belrevia_autoline_item_gift_img1;
		}
		return R.layout.belrevia_autoline_item_gift_img2;
	}
	public static int GetRewardLayout(){
		if(orienttype==1){
			return R.layout.belrevia_autoline_activity_pay1;
		}
		return R.layout.belrevia_autoline_activity_pay2;
	}
 	public static int GetViewlist(){
 			return R.id.elv_collocation;
	}
	public static int GetBackImageview(){
 		return R.id.iv_back;
	}
	/**
	 * Gift ids 0 to 5 each map to their own drawable; any other id, negative ones included, falls
	 * back to gift0.
	 */
	public static int GetRgift(int giftid){
		if(giftid==0) return R.drawable.belrevia_autoline_gift0;
   		if(giftid==1) return R.drawable.belrevia_autoline_gift1;
		if(giftid==2) return R.drawable.belrevia_autoline_gift2;
		if(giftid==3) return R.drawable.belrevia_autoline_gift3;
		if(giftid==4) return R.drawable.belrevia_autoline_gift4;
   		if(giftid==5) return R.drawable.belrevia_autoline_gift5;
		return R.drawable.belrevia_autoline_gift0;
	}
}
