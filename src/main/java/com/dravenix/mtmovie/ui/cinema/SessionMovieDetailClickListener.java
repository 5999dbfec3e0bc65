/*
 * Opens MovieDetailActivity for the movie on the session screen. It passes the activity's movieId
 * under the "movieId" extra, and the session screen stays open behind it.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.MovieDetailActivity;

final class SessionMovieDetailClickListener implements View.OnClickListener {
	SessionMovieDetailClickListener(final MovieSessionActivity activity) {
		this.activity = activity;
	}

	private final MovieSessionActivity activity;

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent();
		intent.setClass(activity, MovieDetailActivity.class);
		intent.putExtra("movieId", activity.movieId);
		activity.startActivity(intent);
	}
}
