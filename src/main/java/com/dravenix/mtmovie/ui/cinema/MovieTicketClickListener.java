package com.dravenix.mtmovie.ui.cinema;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Opens the session list for the movie of the wrapped listener's cinema activity.
 */
final class MovieTicketClickListener implements View.OnClickListener {

	final CinemaItemClickListener5 itemClickListener5;

	MovieTicketClickListener(final CinemaItemClickListener5 cinemaItemClickListener5) {
		itemClickListener5 = cinemaItemClickListener5;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent();
		// Same three extras as the swipe listener's tap, but with movieTicket set to true.
		intent.putExtra("selMovieId", itemClickListener5.cinemaActivity.movieIdString);
		intent.putExtra("image", itemClickListener5.cinemaActivity.posterUrl);
		intent.putExtra("movieTicket", true);
		Context context = itemClickListener5.cinemaActivity.context;
		context.startActivity(intent.setClass(context, MovieSessionActivity.class));
	}
}
