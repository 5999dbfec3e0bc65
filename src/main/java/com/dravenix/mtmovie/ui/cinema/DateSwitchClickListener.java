/*
 * Shared click handler for the previous and next date buttons: each press moves activity.dayOffset
 * by one and calls updateDate. Other view ids are ignored.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.R;
import android.view.View;

final class DateSwitchClickListener
  implements View.OnClickListener
{
	final CinemaMovieInfoActivity activity;

	DateSwitchClickListener(CinemaMovieInfoActivity paramCinemaMovieInfoActivity)
	{
		this.activity = paramCinemaMovieInfoActivity;
	}

	public final void onClick(View paramView)
	{
		switch (paramView.getId())
		{
		case R.id.btn_time_pre:
			// dayOffset is later sent by ShowtimeClickListener as the "pos" extra.
			this.activity.dayOffset--;
			this.activity.updateDate();
			break;
		case R.id.btn_time_next:
			this.activity.dayOffset++;
			this.activity.updateDate();
			break;
		default:
			break;
		}
	}
}
