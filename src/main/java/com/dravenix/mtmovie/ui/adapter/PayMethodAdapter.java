/*
 * Feeds an expandable list with one group, the payment-method title, whose two children are
 * payment option labels. Group titles and child lists are parallel lists filled once in the
 * constructor and read by position, so each getter throws on a position outside them. The group
 * row keeps its title and arrow in a HeaderViewHolder stored in the view tag. Child rows look
 * their views up again on every bind.
 */
package com.dravenix.mtmovie.ui.adapter;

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

public final class PayMethodAdapter extends BaseExpandableListAdapter
{

	/**
	 * Element i is the title of group i; childItems must have the same size and order.
	 */
	private List groupTitles = new ArrayList();
	
	/**
	 * Holds one List of label strings per group, at the same index as that group's title.
	 */
	private List childItems = new ArrayList();
	
	private Activity activity;
	
	public PayMethodAdapter(Activity activity)
	{
		this.activity = activity;
		groupTitles.add(activity.getString(R.string.payManner));
		List child0 = new ArrayList();
		child0.add(activity.getString(R.string.pay_alipay));
		child0.add("银联在线支付");
		childItems.add(child0);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return ((List)childItems.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View view, ViewGroup parent)
	{
		// A recycled child view is reused as it is, so every bind must set the divider visibility
		// again below.
		if (view == null)
			view = activity.getLayoutInflater().inflate(
					R.layout.item_child_other, null);
		TextView titleView = (TextView)
			view.findViewById(R.id.expandable_item_title);
		titleView.setText((CharSequence) ((List)childItems.get(groupPosition))
				.get(childPosition));
		View divider = view.findViewById(R.id.pay_method_divider); 
		// Only the child at index 1 shows the divider; with the two children added in the
		// constructor, that is the last row.
		if (childPosition == 1)
			divider.setVisibility(View.VISIBLE);
		else 
			divider.setVisibility(View.GONE);
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return ((List)childItems.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return groupTitles.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return groupTitles.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View view, ViewGroup parent)
	{
		HeaderViewHolder holder;
		// The holder is attached only when the view is inflated, so a recycled view must be one of
		// this adapter's group rows or getTag gives no HeaderViewHolder.
		if (view == null)
		{
			view = activity.getLayoutInflater().inflate(
					R.layout.item_parent_ex, null);
			holder = new HeaderViewHolder();
			holder.titleView = (TextView) view.findViewById(
					R.id.expandable_item_title);
			holder.iconView = (ImageView) view.findViewById(
					R.id.group_indicator);
			view.setTag(holder);
		}
		else 
			holder = (HeaderViewHolder) view.getTag();
		holder.titleView.setText((CharSequence) groupTitles.get(groupPosition));
		// The arrow points up while the group is expanded and down while it is collapsed, and is
		// reset on each bind because views are recycled.
		if (isExpanded)
			holder.iconView.setImageResource(R.drawable.arrow_up_blue);
		else
			holder.iconView.setImageResource(R.drawable.arrow_down_blue);
		return view;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

}
