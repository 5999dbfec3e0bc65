/*
 * Opens the movie-info screen for the expandable-list row it was attached to, using the group and
 * child positions fixed when the row was drawn. It records the cinema as the adapter's
 * selectedChild. It passes the id, name, address, phone and the rating split into a whole digit
 * and a tenth digit.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.model.Cinema;

final class CinemaRowClickListener implements View.OnClickListener {
	final CinemaExpandableAdapter adapter;
	final int groupPosition;
	final int childPosition;

	CinemaRowClickListener(CinemaExpandableAdapter paramCinemaExpandableAdapter, int paramInt1, int paramInt2) {
		adapter = paramCinemaExpandableAdapter;
		groupPosition = paramInt1;
		childPosition = paramInt2;
	}

	@Override
	public final void onClick(View paramView) {
		adapter.selectedChild = ((Cinema) adapter.getChild(groupPosition, childPosition));
		adapter.activity.launchIntent = new Intent(adapter.activity, CinemaMovieInfoActivity.class);
		adapter.activity.launchIntent.putExtra("cinemaId", adapter.selectedChild.getId());
		adapter.activity.launchIntent.putExtra("cinemaName", adapter.selectedChild.getName());
		adapter.activity.launchIntent.putExtra("cinemaAddr", adapter.selectedChild.getAddress());
		Intent localIntent1 = adapter.activity.launchIntent;
		double d1 = adapter.selectedChild.getRating();
		if (d1 < 0.0D)
			d1 = 0.0D;
		// A rating of 6.95 rounds to 70, so cinemaGradeL is 7 and cinemaGradeR is 0; negative
		// ratings are treated as 0.
		localIntent1.putExtra("cinemaGradeL", String.valueOf(Math.round(10.0D * d1) / 10L));
		Intent localIntent2 = adapter.activity.launchIntent;
		double d2 = adapter.selectedChild.getRating();
		if (d2 < 0.0D)
			d2 = 0.0D;
		localIntent2.putExtra("cinemaGradeR", String.valueOf(Math.round(10.0D * d2) % 10L));
		adapter.activity.launchIntent.putExtra("cinemaTel", adapter.selectedChild.getTel());
		this.adapter.activity.startActivity(this.adapter.activity.launchIntent);
	}
}
