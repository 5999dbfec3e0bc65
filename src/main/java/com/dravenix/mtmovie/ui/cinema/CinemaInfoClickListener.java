package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

/**
 * Opens CinemaMovieInfoActivity for the selected cinema. The value of selectedCinemaId is
 * sent under the "cinemaId" extra.
 */
final class CinemaInfoClickListener implements View.OnClickListener {
	private final CinemaOverlay holder;

	CinemaInfoClickListener(final CinemaOverlay holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent();
		intent.putExtra("cinemaId", holder.activity.selectedCinemaId);
		intent.setClass(holder.activity, CinemaMovieInfoActivity.class);
		holder.activity.startActivity(intent);
		// Finishing removes this screen from the back stack.
		holder.activity.finish();
	}
}
