/*
 * Expandable list adapter for a payment picker with one titled group and two child options. Group
 * titles and child lists are parallel lists indexed by group position, and each childItems entry
 * is itself a list of strings. Group rows reuse a HeaderViewHolder through the view tag and swap
 * between expanded and folded icons. Child rows show one label and a divider.
 */
package com.dravenix.mtmovie.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.ui.holder.HeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class PayListAdapter extends BaseExpandableListAdapter {
	private Activity activity;
	/**
	 * groupTitles is assigned again in the constructor, while childItems keeps this initial list.
	 */
	private List groupTitles = new ArrayList();
	private List childItems = new ArrayList();

	public PayListAdapter(Activity activity) {
		this.activity = activity;
		groupTitles = new ArrayList();
		// Only one group is added, so 0 is the only valid groupPosition.
		groupTitles.add(activity.getString(R.string.payManner));
		List<String> children = new ArrayList<String>();
		children.add(activity.getString(R.string.alipay));
		children.add("银联在线支付");
		// The child list at index 0 belongs to the title at index 0 in groupTitles.
		childItems.add(children);
	}
	

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Positions out of range throw from List.get.
		List children = (List) childItems.get(groupPosition);
		return children.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Child views are recycled without a holder, so the label and divider are looked up on
		// every bind.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_child, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.label);
		List children = (List) childItems.get(groupPosition);
		textView.setText((CharSequence) children.get(childPosition));
		View spliter = convertView.findViewById(R.id.spliter);
		// The divider is shown only for the second child, at position 1, and hidden for the first.
		if (childPosition == 1) {
			spliter.setVisibility(View.VISIBLE);
		} else
			spliter.setVisibility(View.GONE);
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List children = (List) childItems.get(groupPosition);
		return children.size();
	}


	@Override
	public Object getGroup(int groupPosition) {
		return groupTitles.get(groupPosition);
	}

	
	@Override
	public int getGroupCount() {
		return groupTitles.size();
	}


	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}


	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
	    // A holder is created once for each inflated view and stored as its tag. Recycled views
	    // read it back instead of finding their views again.
	    if (null == convertView) {
	    	convertView	= activity.getLayoutInflater().inflate(R.layout.item_parent, null);
			holder = new HeaderViewHolder();
	        holder.titleView = (TextView) convertView.findViewById(R.id.pagetitle);
	        holder.iconView = (ImageView) convertView.findViewById(R.id.modeswitch);
	        convertView.setTag(holder);
	    } else {
	    	holder = (HeaderViewHolder) convertView.getTag();
	    }
	    
	    holder.titleView.setText((CharSequence)groupTitles.get(groupPosition));
		// The icon is set on every bind because a recycled view still shows its last image.
		if(isExpanded){
			holder.iconView.setImageResource(R.drawable.button_expanded);
		}else{
			holder.iconView.setImageResource(R.drawable.button_folded);
		}
		return convertView;
	}


	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they are reported as not stable.
		return false;
	}


	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
