package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallClickListener
  implements View.OnClickListener
{
	final CinemaMovieInfoActivity activity;

	CallClickListener(CinemaMovieInfoActivity paramCinemaMovieInfoActivity)
	{
		this.activity = paramCinemaMovieInfoActivity;
	}

	/**
	 * Places a call straight away (ACTION_CALL, which needs the CALL_PHONE permission) to the text
	 * shown on callButton. The text is read at click time.
	 */
	public final void onClick(View paramView)
	{
		this.activity.cinemaPhone = this.activity.callButton.getText().toString();
		if (this.activity.cinemaPhone != null)
		{
			Intent localIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.activity.cinemaPhone));
			this.activity.startActivity(localIntent);
		}
	}
}
