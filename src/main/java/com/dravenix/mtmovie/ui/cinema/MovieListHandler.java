/*
 * Receives MovieListLoader's result on this Handler's thread and applies it to
 * CinemaMovieInfoActivity's list and loading bar; other codes are ignored.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;
import android.os.Handler;
import android.os.Message;

final class MovieListHandler
  extends Handler
{
	final CinemaMovieInfoActivity activity;

	MovieListHandler(CinemaMovieInfoActivity paramCinemaMovieInfoActivity) {
		this.activity = paramCinemaMovieInfoActivity;
	}

	/**
	 * 0 only hides the loading bar. 1 also builds a fresh adapter over
	 * activity.showtimes.
	 */
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 0:
			this.activity.loadingBar.setVisibility(View.GONE);
			break;
		case 1:
			// A new adapter is set on each load instead of notifying the old one, and setAdapter
			// returns the list to its first row.
			this.activity.showtimeAdapter = new MovieListAdapter(this.activity, this.activity);
			this.activity.showtimeList.setAdapter(this.activity.showtimeAdapter);
			this.activity.loadingBar.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
}
