/*
 * Click handler that opens MovieSessionActivity for the activity's current movie. It passes the
 * movie id and poster URL with movieTicket set to true, and starts the screen from
 * activity.context rather than from the activity itself.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class MovieSessionButtonListener implements android.view.View.OnClickListener {
	final CinemaActivity activity;

	MovieSessionButtonListener(final CinemaActivity cinemaActivity) {
		activity = cinemaActivity;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent();
		intent.putExtra("selMovieId", activity.movieIdString);
		intent.putExtra("image", activity.posterUrl);
		intent.putExtra("movieTicket", true);
		Context context = activity.context;
		context.startActivity(intent.setClass(context, MovieSessionActivity.class));
	}
}
