package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

final class ShowMapClickListener
  implements View.OnClickListener
{
	final CinemaMovieInfoActivity activity;

	ShowMapClickListener(CinemaMovieInfoActivity paramCinemaMovieInfoActivity)
	{
		this.activity = paramCinemaMovieInfoActivity;
	}

	/**
	 * The extras use the "Longitude" and "Latitude" keys, the same names NearbyCinemaRowClickListener
	 * uses when it opens this activity.
	 */
	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent();
		localIntent.putExtra("Longitude", this.activity.longitude);
		localIntent.putExtra("Latitude", this.activity.latitude);
		localIntent.setClass(this.activity, MapShowCinemaActivity.class);
		this.activity.startActivity(localIntent);
	}
}
