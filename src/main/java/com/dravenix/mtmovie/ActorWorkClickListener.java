/*
 * Each listener holds one movie id, so each work row opens MovieDetailActivity for its own movie
 * through the "movieId" extra.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

/**
 * Opens the detail page of one of the person's works.
 */
final class ActorWorkClickListener implements View.OnClickListener {

	final ActorDetailActivity activity;
	final String movieId;

	ActorWorkClickListener(ActorDetailActivity activity, String movieId) {
		this.activity = activity;
		this.movieId = movieId;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("movieId", movieId);
		intent.setClass(activity, MovieDetailActivity.class);
		activity.startActivity(intent);
	}
}
