/*
 * Adapter for the detail screen's header list, backed by Cinema items. Each getView inflates a new
 * movie_session_detail_group row and never reuses convertView. Row 0 shows the name and address,
 * plus the split score when the activity's grade is positive. Other rows hide the address and show
 * only the name.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Cinema;

import java.util.List;

public final class MovieInfoAdapter extends BaseAdapter {
	public MovieInfoAdapter(MovieSessionDetailActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		Cinema info = (Cinema) items.get(position);
		View layout = activity.getLayoutInflater().inflate(
				R.layout.movie_session_detail_group, null);
		TextView addrView = (TextView) layout
				.findViewById(R.id.movie_session_addr);
		if (position == 0) {
			((TextView) layout.findViewById(R.id.movie_cinema_name))
					.setText(info.getName());
			((TextView) layout.findViewById(R.id.movie_session_addr))
					.setText(info.getAddress());
			// This test reads activity.grade rather than the item, so when it is zero or less the
			// score views keep whatever text the layout gives them.
			if (activity.grade > 0) {
				((TextView) layout.findViewById(R.id.movie_detail_grade))
						.setText(info.getScoreInteger());
				((TextView) layout.findViewById(R.id.movie_detail_grade_float))
						.setText(info.getScoreFraction());
			}

		} else {
			addrView.setVisibility(View.GONE);
		}
		((TextView) layout.findViewById(R.id.movie_cinema_name))
				.setText(info.getName());

		return layout;
	}

	final MovieSessionDetailActivity activity;
	private List items;
}
