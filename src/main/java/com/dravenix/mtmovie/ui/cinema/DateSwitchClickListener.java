package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class DateSwitchClickListener
  implements View.OnClickListener
{
	final CinemaMovieInfoActivity activity;

	DateSwitchClickListener(CinemaMovieInfoActivity paramCinemaMovieInfoActivity)
	{
		this.activity = paramCinemaMovieInfoActivity;
	}

	/**
	 * One listener serves both date buttons, told apart by view id. Each click moves dayOffset by
	 * one and then calls updateDate.
	 */
	public final void onClick(View paramView)
	{
		switch (paramView.getId())
		{
		case 2131166786:
			this.activity.dayOffset--;
			this.activity.updateDate();
			break;
		case 2131166787:
			this.activity.dayOffset++;
			this.activity.updateDate();
			break;
		default:
			break;
		}
	}
}
