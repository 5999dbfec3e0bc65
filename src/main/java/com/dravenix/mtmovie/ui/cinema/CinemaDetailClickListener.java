/*
 * Click handler that opens CinemaDetailActivity for the owning CinemaMovieInfoActivity's cinema,
 * passing its cinemaId as the "cinemaId" extra.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

final class CinemaDetailClickListener implements View.OnClickListener {
	final CinemaMovieInfoActivity activity;

	CinemaDetailClickListener(CinemaMovieInfoActivity paramCinemaMovieInfoActivity) {
		this.activity = paramCinemaMovieInfoActivity;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(this.activity, CinemaDetailActivity.class);
		// cinemaId is read when the click happens, so a change to the activity's field after this
		// listener is built is still picked up.
		localIntent.putExtra("cinemaId", this.activity.cinemaId);
		this.activity.startActivity(localIntent);
	}
}
