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
	 * shown on detailButton. The text is read at click time.
	 */
	public final void onClick(View paramView)
	{
		this.activity.cinemaAddressText = this.activity.detailButton.getText().toString();
		if (this.activity.cinemaAddressText != null)
		{
			Intent localIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.activity.cinemaAddressText));
			this.activity.startActivity(localIntent);
		}
	}
}
