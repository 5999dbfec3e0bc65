/*
 * Opens movie details for a tapped list row by mapping the list position either to the selected
 * movie or to an entry of listItems.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.model.Movie;

final class ComingMovieItemClickListener implements AdapterView.OnItemClickListener {
	final CinemaActivity activity;

	ComingMovieItemClickListener(final CinemaActivity cinemaActivity) {
		activity = cinemaActivity;
	}

	@Override
	public final void onItemClick(final AdapterView cinemaListView, final View view, int index, final long id) {
		// Example: with selectedMovie set, position 1 opens that movie and position 3 opens
		// listItems.get(1). Without it, position 3 opens listItems.get(2).
		--index;
		if (activity.selectedMovie != null) {
			if (index == 0) {
				CinemaActivity.openMovieDetail(activity, activity.selectedMovie);
				return;
			}
			--index;
		}

		CinemaActivity.openMovieDetail(activity, (Movie) activity.listItems.get(index));
	}
}
