/*
 * Lists showtimes on the detail screen, backed by ShowSession items. Rows are inflated once, and
 * their views are kept in an ExpandableGroupHolder in the view's tag. Each bind sets the time and
 * price text. It colours the row and shows or hides the on-sale marker according to availability,
 * and picks a ticket-type icon from getType.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.ExpandableGroupHolder;
import com.dravenix.mtmovie.model.ShowSession;

import java.util.List;

public final class TicketSeatAdapter extends BaseAdapter {
	public TicketSeatAdapter(MovieSessionDetailActivity activity, List paramList) {
		this.activity = activity;
		this.items = paramList;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * Ids are positions, so they change whenever the list changes.
	 */
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup parent) {
		ExpandableGroupHolder localGroupShowtime2;
		// A recycled row keeps its earlier colours and visibilities, so colours and dateView
		// visibility are set again in each branch below.
		if (paramView == null) {
			paramView = activity.getLayoutInflater().inflate(R.layout.movie_session_detail_child, null);
			ExpandableGroupHolder localGroupShowtime1 = new ExpandableGroupHolder();
			localGroupShowtime1.nameView = ((TextView) paramView.findViewById(R.id.movie_cinema_name));
			localGroupShowtime1.detailView = ((TextView) paramView.findViewById(R.id.movie_session_addr));
			localGroupShowtime1.dateView = ((TextView) paramView.findViewById(R.id.date_tab_close_times));
			localGroupShowtime1.iconView = ((ImageView) paramView.findViewById(R.id.ticket_type_icon));
			paramView.setTag(localGroupShowtime1);
			localGroupShowtime2 = localGroupShowtime1;
		} else {
			localGroupShowtime2 = (ExpandableGroupHolder) paramView.getTag();
		}

		ShowSession session = (ShowSession) items.get(paramInt);
		localGroupShowtime2.nameView.setText(session.getShowTime());
		localGroupShowtime2.detailView.setText(session.getPriceText());
		// dateView ends up visible only when the session is both available and on sale.
		if (session.isAvailable()) {
			localGroupShowtime2.nameView.setTextColor(Color.BLACK);
			localGroupShowtime2.detailView.setTextColor(Color.BLACK);
			if (session.isOnSale())
				localGroupShowtime2.dateView.setVisibility(View.VISIBLE);
			else
				localGroupShowtime2.dateView.setVisibility(View.GONE);
		} else {
			localGroupShowtime2.dateView.setVisibility(View.GONE);
			localGroupShowtime2.nameView.setTextColor(Color.GRAY);
			localGroupShowtime2.detailView.setTextColor(Color.GRAY);
		}

		// icon by ticket type, greyed out when the session is unavailable
		switch (session.getType()) {
		// Example: an available type 3 shows mini_ticket and an unavailable type 3 shows
		// mini_ticket_disable. Types 0, 1, 5 and 6 hide the icon. Any other type leaves the icon
		// as the recycled row had it.
		case 0:
		case 1:
			localGroupShowtime2.iconView.setVisibility(View.GONE);
			break;
		case 2:
			if (session.isAvailable()) {
				localGroupShowtime2.iconView.setImageResource(R.drawable.mini_4_1020);
			} else {
				localGroupShowtime2.iconView.setImageResource(R.drawable.mini_4_1020_disable);
			}
			localGroupShowtime2.iconView.setVisibility(View.VISIBLE);
			break;
		case 3:
		case 4:
			if (session.isAvailable()) {
				localGroupShowtime2.iconView.setImageResource(R.drawable.mini_ticket);
			} else {
				localGroupShowtime2.iconView.setImageResource(R.drawable.mini_ticket_disable);
			}
			localGroupShowtime2.iconView.setVisibility(View.VISIBLE);
			break;
		case 5:
		case 6:
			localGroupShowtime2.iconView.setVisibility(View.GONE);
		}
		return paramView;
	}

	final MovieSessionDetailActivity activity;
	private List items;
}
