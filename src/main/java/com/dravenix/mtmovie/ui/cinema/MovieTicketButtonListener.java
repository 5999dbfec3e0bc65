/*
 * Opens MovieSessionActivity in ticket mode for the current movie. The intent carries
 * movieIdString as selMovieId, posterUrl as image and movieTicket as true, and it is started from
 * activity.context, the same as MovieSessionButtonListener.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class MovieTicketButtonListener implements android.view.View.OnClickListener{
	final CinemaActivity activity;
	MovieTicketButtonListener(final CinemaActivity cinemaActivity) {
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
