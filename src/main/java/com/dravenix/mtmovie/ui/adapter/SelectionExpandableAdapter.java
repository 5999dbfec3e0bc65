/*
 * Backs an expandable list with one group, the approval-type title, holding two choices read from
 * string resources. Group titles and child lists are parallel lists filled once in the constructor
 * and read by position. Child rows are rebound on every call, with the icon picked by child index.
 * Group rows cache their title and indicator in a HeaderViewHolder kept in the view tag.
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

public final class SelectionExpandableAdapter extends BaseExpandableListAdapter
{

	/**
	 * Index i is the title of group i; childItems must match it in size and order.
	 */
	private List groupTitles = new ArrayList();
	
	/**
	 * One List of choice labels per group, indexed like groupTitles.
	 */
	private List childItems = new ArrayList();
	
	private Activity activity;
	
	public SelectionExpandableAdapter(Activity activity)
	{
		this.activity = activity;
		groupTitles.add(activity.getString(R.string.approve_type_title));
		List child0 = new ArrayList();
		child0.add(activity.getString(R.string.approve_type_item0));
		child0.add(activity.getString(R.string.approve_type_item1));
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
		// Child rows carry no holder, so the title and icon views are found and overwritten on
		// every bind, recycled or not.
		if (view == null)
			view = activity.getLayoutInflater().inflate(
					R.layout.selection_expandable_item, null);
		TextView titleView = (TextView)
				view.findViewById(R.id.expandable_item_title);
		titleView.setText((CharSequence) ((List)childItems.get(groupPosition))
				.get(childPosition));
		ImageView iconView = (ImageView) view.findViewById(
				R.id.item_icon);
		// Index 0 gets the card icon; every other index, here only index 1, gets the e-ticket
		// icon.
		if (childPosition == 0)
			iconView.setImageResource(R.drawable.icon_card);
		else 
			iconView.setImageResource(R.drawable.icon_eticket);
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
		// The holder is set in the tag only at inflation, so a recycled view must come from this
		// adapter's group rows for the cast below to work.
		if (view == null)
		{
			view = activity.getLayoutInflater().inflate(
					R.layout.selection_expandable_group, null);
			holder = new HeaderViewHolder();
			holder.titleView = (TextView) view.findViewById(
					R.id.expandable_title);
			holder.iconView = (ImageView) view.findViewById(
					R.id.expandable_indicator);
			view.setTag(holder);
		}
		else 
			holder = (HeaderViewHolder) view.getTag();
		holder.titleView.setText((CharSequence) groupTitles.get(groupPosition));
		// Up arrow while expanded, down arrow while collapsed; set on every bind since the view
		// may be recycled.
		if (isExpanded)
			holder.iconView.setImageResource(R.drawable.arrow_up_blue);
		else
			holder.iconView.setImageResource(R.drawable.arrow_down_blue);
		return view;
	}

	@Override
	public boolean hasStableIds()
	{
		// Ids are bare positions, so they are not reported as stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

}
