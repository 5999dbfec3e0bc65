/*
 * Opens the e-ticket screen for the current cinema when initLoginState reports a logged-in user,
 * and the login screen otherwise. Both are started through startActivityIfOnline.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.LoginActivity;
import com.dravenix.mtmovie.util.MtimeUtils;

final class EticketClickListener
  implements View.OnClickListener
{
	final CinemaMovieInfoActivity activity;

	EticketClickListener(CinemaMovieInfoActivity paramCinemaMovieInfoActivity)
	{
		this.activity = paramCinemaMovieInfoActivity;
	}

	public final void onClick(View paramView)
	{
		// The extras are added before the branch, so LoginActivity gets the same cinema id and
		// name as EticketActivity.
		Intent localIntent = new Intent();
		localIntent.putExtra("cinemaId", this.activity.cinemaId);
		localIntent.putExtra("cinema_name", this.activity.cinemaName);
		if (MtimeUtils.initLoginState())
		{
			MtimeUtils.startActivityIfOnline(activity, EticketActivity.class, localIntent);
		}
		else
		{
			MtimeUtils.startActivityIfOnline(activity, LoginActivity.class, localIntent);
		}
	}
}
