/*
 * Feeds an ExpandableListView from RewardGroup objects. Each group becomes a freshly inflated row;
 * its gift slot gets an image picked by giftid, and its button forwards the group's code to the
 * listener that Lays returns. Each Item becomes a single TextView. Ids are plain positions and
 * hasStableIds is false.
 */
package com.belrevia.autolayout.RewardLayout.show;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevia.autolayout.RewardLayout.init.Datas;
import com.belrevia.autolayout.RewardLayout.init.Lays;
import com.belrevia.autolayout.library.R;

import java.util.List;

/**
 * The reward list's adapter: a group row per reward, an item row per item.
 */
public class RewardAdapter extends BaseExpandableListAdapter {
	private final Activity context;
	private final List<RewardGroup> groups;

	public RewardAdapter(Activity context, ExpandableListView listview, List<RewardGroup> groups){
		this.context=context;
		this.groups=groups;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group's items list must be non-null, or this throws.
		return groups.get(groupPosition).items.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).items.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		final RewardGroup group=groups.get(groupPosition);
		LayoutInflater inflater=LayoutInflater.from(context);
		// convertView is ignored and every call inflates a new row, so the button text and labels
		// are always rebuilt from the group's current fields.
		View view=inflater.inflate(Lays.GetRpcoll(),parent,false);
		ViewGroup gift=view.findViewById(R.id.fl_gift);
		// Inflated with attachToRoot false and then added by hand, so the image gets fl_gift's
		// layout params.
		ImageView img=(ImageView)inflater.inflate(Lays.GetRgcoll(),gift,false);
		img.setImageResource(Lays.GetRgift(group.giftid));
		gift.addView(img);
		((TextView)view.findViewById(R.id.tv_title)).setText(group.title);
		((TextView)view.findViewById(R.id.tv_main)).setText(group.maintext);
		((TextView)view.findViewById(R.id.tv_price)).setText(group.pricetext);
		Button button=view.findViewById(R.id.btn_get);
		button.setText(group.buttontext);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The limit is checked at press time, not when the row is bound, so a row drawn
				// earlier still refuses presses once the limit is reached.
				if(Datas.IsCanClick(group.code)){
					Lays.GetCKLisenter().onClick(group.code);
				}
			}
		});
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// The item layout's root must be a TextView, since the inflated view is cast to one.
		TextView view=(TextView)LayoutInflater.from(context).inflate(Lays.GetRccoll(),parent,false);
		view.setText(groups.get(groupPosition).items.get(childPosition).text);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
