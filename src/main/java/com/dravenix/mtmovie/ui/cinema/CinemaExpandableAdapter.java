/*
 * Feeds the cinema list screen's expandable list. The constructor walks each district group,
 * copies ticket and e-ticket flags onto its cinemas from the activity's listData by matching id,
 * and keeps each group's cinema list in childrenByGroup. The get methods index groups and
 * childrenByGroup by position. Each child row shows the name, split rating, movie and show-time
 * counts and ticket badges, and gets a CinemaRowClickListener holding its positions. The flags are
 * written onto the Cinema objects themselves, so they persist in the lists the activity passed in.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.CinemaDistrict;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list: groups are CinemaDistrict and children are cinemas. Row views are inflated fresh
 * on every call; the passed-in view is not reused.
 */
final class CinemaExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Set by getChildView to the child most recently drawn and by CinemaRowClickListener to the
	 * one clicked, so it holds whichever was touched last.
	 */
	Cinema selectedChild;
	final CinemaListActivity activity;
	private Context context;
	/**
	 * The district groups in display order; this is the list the activity passed in.
	 */
	private List groups;
	/**
	 * Scratch reference reassigned for each group in the constructor; afterwards it holds the last
	 * group's cinemas.
	 */
	private List children;
	/**
	 * One cinema list per group, at the same index as in groups; an entry is null when a group's
	 * getCinemas returned null.
	 */
	private List childrenByGroup;
	private LayoutInflater inflater;

	public CinemaExpandableAdapter(CinemaListActivity paramActivity, Context paramContext, List paramCinemaGroup2s) {
		this.activity = paramActivity;
		this.context = paramContext;
		this.groups = paramCinemaGroup2s;
		children = new ArrayList();
		childrenByGroup = new ArrayList();
		for (int i = 0; i < groups.size(); i++) {
			children = ((CinemaDistrict) groups.get(i)).getCinemas();
			// Flags are copied only when both the group's cinemas and listData are non-empty;
			// otherwise the cinemas keep their own flags. Each child is checked against every
			// listData entry, so a later duplicate id wins.
			if ((children != null) && (children.size() > 0) && (this.activity.listData != null) && (this.activity.listData.size() > 0)) {
				for (int j = 0; j < children.size(); j++) {
					Cinema localCinema1 = (Cinema) children.get(j);
					for (int k = 0; k < this.activity.listData.size(); k++) {
						Cinema localCinema2 = (Cinema) this.activity.listData.get(k);
						if (localCinema1.getId().equals(localCinema2.getId())) {
							localCinema1.setTicket(localCinema2.isTicket());
							localCinema1.setETicket(localCinema2.isETicket());
						}
					}
				}
			}
			// Added even when null or empty, so indexes stay aligned with groups.
			childrenByGroup.add(children);
		}
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final Object getChild(int paramInt1, int paramInt2) {
		return ((List) childrenByGroup.get(paramInt1)).get(paramInt2);
	}

	@Override
	public final long getChildId(int paramInt1, int paramInt2) {
		// The id is just the child position, which matches hasStableIds returning false.
		return paramInt2;
	}

	@Override
	public final View getChildView(int paramInt1, int paramInt2, boolean paramBoolean, View paramView, ViewGroup paramViewGroup) {
		this.selectedChild = ((Cinema) getChild(paramInt1, paramInt2));
		RelativeLayout localRelativeLayout = (RelativeLayout) this.inflater.inflate(R.layout.cinemalistviewitem, null);
		((TextView) localRelativeLayout.findViewById(R.id.cinema_name)).setText(this.selectedChild.getName());
		// A rating of zero or below hides both grade fields. Otherwise 8.04 rounds to 80 and shows
		// 8 and .0.
		if (this.selectedChild.getRating() <= 0.0D) {
			TextView localTextView1 = (TextView) localRelativeLayout.findViewById(R.id.grade_int);
			localTextView1.setVisibility(View.GONE);
			TextView localTextView2 = (TextView) localRelativeLayout.findViewById(R.id.grade_decimal);
			localTextView2.setVisibility(View.GONE);
		} else {
			TextView localTextView3 = (TextView) localRelativeLayout.findViewById(R.id.grade_int);
			double d1 = this.selectedChild.getRating();
			if (d1 < 0.0D)
				d1 = 0.0D;
			localTextView3.setText(String.valueOf(Math.round(10.0D * d1) / 10L));
			TextView localTextView4 = (TextView) localRelativeLayout.findViewById(R.id.grade_decimal);
			StringBuilder localStringBuilder = new StringBuilder(".");
			double d2 = this.selectedChild.getRating();
			if (d2 < 0.0D)
				d2 = 0.0D;
			localTextView4.setText(localStringBuilder.append(String.valueOf(Math.round(10.0D * d2) % 10L)).toString());
		}
		((TextView) localRelativeLayout.findViewById(R.id.movies_info)).setText(this.activity.getString(R.string.cinema_list_counts, new Object[] { Integer.valueOf(this.selectedChild.getMovieCount()), Integer.valueOf(this.selectedChild.getShowTimeCount()) }));
		((TextView) localRelativeLayout.findViewById(R.id.cinema_distance)).setVisibility(View.GONE);
		if (this.selectedChild.isTicket())
			((ImageView) localRelativeLayout.findViewById(R.id.special_cinema)).setVisibility(View.VISIBLE);
		 else
			((ImageView) localRelativeLayout.findViewById(R.id.special_cinema)).setVisibility(View.GONE);
		if (this.selectedChild.isETicket())
			((ImageView) localRelativeLayout.findViewById(R.id.e_ticket)).setVisibility(View.VISIBLE);
		 else {
			((ImageView) localRelativeLayout.findViewById(R.id.e_ticket)).setVisibility(View.GONE);
		}
		// The row's positions are captured here, so a click opens this row's cinema whatever
		// selectedChild holds by then.
		localRelativeLayout.setOnClickListener(new CinemaRowClickListener(this, paramInt1, paramInt2));
		return localRelativeLayout;
	}

	@Override
	public final int getChildrenCount(int paramInt) {
		// A group whose cinema list is null reports no children instead of failing.
		return childrenByGroup.get(paramInt) == null ? 0 : ((List) childrenByGroup.get(paramInt)).size();
	}

	@Override
	public final Object getGroup(int paramInt) {
		return groups.get(paramInt);
	}

	@Override
	public final int getGroupCount() {
		// Equals groups.size(), since the constructor adds one entry per group.
		return childrenByGroup.size();
	}

	@Override
	public final long getGroupId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getGroupView(int paramInt, boolean paramBoolean, View paramView, ViewGroup paramViewGroup) {
		RelativeLayout localRelativeLayout = (RelativeLayout) this.inflater.inflate(R.layout.cinemagrouprowlayout, null);
		((TextView) localRelativeLayout.findViewById(R.id.group_name_text)).setText(((CinemaDistrict) this.groups.get(paramInt)).getName());
		ImageView localImageView = (ImageView) localRelativeLayout.findViewById(R.id.group_indicator);
		// The arrow points down while the group is collapsed and up while it is expanded.
		if (!paramBoolean)
			localImageView.setImageResource(R.drawable.icon_arrow_expand_down);
		 else
			localImageView.setImageResource(R.drawable.icon_arrow_expand_up);
		return localRelativeLayout;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int paramInt1, int paramInt2) {
		// Children are not selectable; clicks go through the row's own listener set in
		// getChildView.
		return false;
	}
}
