/*
 * Click handler on the show-session detail screen that opens MovieDetailActivity, passing the
 * detail activity's movieId as the "movieId" extra.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.MovieDetailActivity;

final class MovieDetailClickListener
  implements View.OnClickListener
{
	final CinemaMovieInfoDetailActivity activity;

	MovieDetailClickListener(CinemaMovieInfoDetailActivity paramCinemaMovieInfoDetailActivity)
	{
		this.activity = paramCinemaMovieInfoDetailActivity;
	}

	/**
	 * Starts MovieDetailActivity for the movie shown.
	 */
	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this.activity, MovieDetailActivity.class);
		// movieId is passed on as a string here, while CinemaDetailInfoLoader parses the same
		// field as an int.
		localIntent.putExtra("movieId", this.activity.movieId);
		this.activity.startActivity(localIntent);
	}
}
