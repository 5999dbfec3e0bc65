/*
 * Handles a tap on one cinema row in the session list. It packs that cinema's id, name, address,
 * rating and e-ticket flag into an Intent. It adds the movie id, selected day, movie title and
 * ticket mode, all read from the adapter's activity. Then it opens MovieSessionDetailActivity with
 * that Intent.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.model.Cinema;

final class CinemaClickListener implements View.OnClickListener {
	final CinemaSessionListAdapter adapter;
	final Cinema cinema;

	CinemaClickListener(CinemaSessionListAdapter paramCinemaSessionListAdapter, Cinema paramCinema) {
	adapter = paramCinemaSessionListAdapter;
	cinema = paramCinema;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("cinemaId", cinema.getId());
		intent.putExtra("movieId", adapter.activity.movieId);
		intent.putExtra("datepos", adapter.activity.selectedDay);
		intent.putExtra("cinemaName", cinema.getName());
		intent.putExtra("cinemaAddr", cinema.getAddress());
		intent.putExtra("grade", cinema.getRating());
		// getText() returns a CharSequence, so this extra is stored as a CharSequence rather than
		// a String.
		intent.putExtra("movieName", adapter.activity.movieNameView.getText());
		intent.putExtra("movieIsEticket", cinema.isETicket());
		intent.putExtra("movieTicket", adapter.activity.isMovieTicket);
		intent.setClass(adapter.activity, MovieSessionDetailActivity.class);
		adapter.activity.startActivity(intent);
	}
}
