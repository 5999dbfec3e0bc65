/*
 * Opens MovieDetailActivity with the activity's movieId under the "movieId" extra. The session
 * screen is not finished, so going back returns to it.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.MovieDetailActivity;

final class SessionMovieInfoClickListener implements View.OnClickListener {
	SessionMovieInfoClickListener(final MovieSessionActivity activity) {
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
