/*
 * Feeds an expandable list in which each group is a CinemaDistrict and each child is one of its
 * cinemas. The constructor builds mChildLists in step with mGroups, so index g of one matches
 * index g of the other. getGroupCount, getChildrenCount and getChild read mChildLists, while
 * getGroupView reads mGroups. Child rows show the name, a split rating, a count line and badges.
 * Each child row gets a CinemaClickListener that opens the session detail screen. Rows are reused
 * through a SessionViewHolder kept in the view's tag.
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

public final class CinemaSessionListAdapter extends BaseExpandableListAdapter {
	public CinemaSessionListAdapter(MovieSessionActivity activity,
			Context context, List groups) {
		this.activity = activity;
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mGroups = groups;
		mChildLists = new ArrayList();
		// groups without cinemas are dropped so both lists stay aligned
		for (int i = 0; i < mGroups.size(); i++) {
			List childList = ((CinemaDistrict) mGroups.get(i)).getCinemas();
			if (childList.size() > 0) {
				mChildLists.add(childList);
			} else {
				// Removing an element shifts the later groups down, so i steps back to recheck the
				// same index. Example: for [A with 2 cinemas, B with 0, C with 1], B is removed at
				// i=1. i then goes to 0 and back to 1, and C is checked at index 1. mGroups is the
				// caller's list, so the caller sees the removal.
				mGroups.remove(i);
				i--;
			}
		}

	}

	public final Object getChild(int groupPosition, int childPosition) {
		return ((List) mChildLists.get(groupPosition)).get(childPosition);
	}

	public final long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions and hasStableIds returns false, so ids are not kept across data
		// changes.
		return childPosition;
	}

	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		SessionViewHolder holder = null;
		// A row is inflated only when no recycled view is passed in. Otherwise the holder stored
		// in the tag supplies the child views without new findViewById calls.
		if (convertView == null) {
			holder = new SessionViewHolder(activity, (byte) 0);
			convertView = (RelativeLayout) mInflater.inflate(
					R.layout.movie_session_child, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.movie_session_cname);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.movie_session_grade);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.movie_session_grade_float);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.movie_session_price);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.movie_session_arrow);
			holder.badgeView = (ImageView) convertView
					.findViewById(R.id.movie_session_badge);

			convertView.setTag(holder);
		} else {
			holder = (SessionViewHolder) convertView.getTag();
		}

		Cinema cinema = (Cinema) getChild(groupPosition, childPosition);

		holder.nameView.setText(cinema.getName());

		// Ratings of zero or below hide both grade parts. Otherwise the rating is scaled by ten
		// and rounded before it is split, so 7.96 becomes 80 and shows as "8" and ".0".
		if (cinema.getRating() <= 0) {
			holder.dateView.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.GONE);
		} else {
			// the grade is shown as integer part and first decimal digit
			holder.dateView.setText(String
					.valueOf(Math.round(((Cinema) getChild(groupPosition,
							childPosition)).getRating() * 10) / 10));

			// Example: a grade of 8.5 shows as "8" and ".5". The fraction is rounded to one
			// digit.
			holder.timeView.setText("."
					+ String.valueOf(Math.round(((Cinema) getChild(groupPosition,
							childPosition)).getRating() * 10) % 10));
		}

		// In ticket mode the count line uses getCount, otherwise getShowTimeCount. Both modes use
		// the same movie_session_price format and the same arrow rule.
		if (activity.isMovieTicket) {
			holder.priceView.setText(activity.getString(
					R.string.movie_session_price, cinema.getCount()));
			if (cinema.isArrowVisible()) {
				holder.arrowView.setVisibility(View.VISIBLE);
			} else {
				holder.arrowView.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.priceView.setText(activity.getString(
					R.string.movie_session_price, cinema.getShowTimeCount()));
			if (cinema.isArrowVisible()) {
				holder.arrowView.setVisibility(View.VISIBLE);
			} else {
				holder.arrowView.setVisibility(View.INVISIBLE);
			}
		}

		if (cinema.isETicket()) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.INVISIBLE);
		}

		// A new listener is attached on every bind, so a recycled row opens the cinema it
		// currently shows.
		convertView.setOnClickListener(new CinemaClickListener(this, cinema));

		return convertView;
	}

	public final int getChildrenCount(int groupPosition) {
		return ((List) mChildLists.get(groupPosition)).size();
	}

	public final Object getGroup(int groupPosition) {
		return mGroups.get(groupPosition);
	}

	public final int getGroupCount() {
		// Counts mChildLists; the constructor keeps it the same length as mGroups.
		return mChildLists.size();
	}

	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		SessionViewHolder holder = null;

		if (convertView == null) {
			holder = new SessionViewHolder(activity, (byte) 0);
			convertView = (RelativeLayout) mInflater.inflate(
					R.layout.movie_session_group, null);
			holder.seatView = (TextView) convertView
					.findViewById(R.id.movie_session_group_text);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.movie_session_group_icon);
			convertView.setTag(holder);
		} else {
			holder = (SessionViewHolder) convertView.getTag();
		}
		CinemaDistrict seatGroup = (CinemaDistrict) mGroups.get(groupPosition);
		holder.seatView.setText(seatGroup.getName());
		// The icon is set on every bind because group views are recycled between expanded and
		// collapsed groups.
		if (isExpanded) {
			holder.iconView.setImageResource(R.drawable.expanded);
		} else {
			holder.iconView.setImageResource(R.drawable.unexpanded);
		}
		return convertView;
	}

	public final boolean hasStableIds() {
		return false;
	}

	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	final MovieSessionActivity activity;

	private List mChildLists;
	private Context mContext;
	private LayoutInflater mInflater;
	private List mGroups;
}
