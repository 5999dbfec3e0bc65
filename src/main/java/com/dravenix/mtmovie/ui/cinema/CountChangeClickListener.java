/*
 * Moves the detail screen's selected day by one when one of the two day buttons is pressed, then
 * redraws through showSelectedDate. button_tomorrow lowers datePos and button_today raises it; any
 * other view id changes nothing.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

import com.dravenix.mtmovie.R;

final class CountChangeClickListener implements View.OnClickListener {
	final MovieSessionDetailActivity activity;

	CountChangeClickListener(MovieSessionDetailActivity paramMovieSessionDetailActivity)
	{
	activity = paramMovieSessionDetailActivity;
	}

	public final void onClick(View paramView){
		switch (paramView.getId()) {
		case R.id.button_tomorrow:
			activity.datePos -= 1;
			MovieSessionDetailActivity.showSelectedDate(activity);
			break;
		case R.id.button_today:
			activity.datePos += 1;
			MovieSessionDetailActivity.showSelectedDate(activity);
		}
		return;
	}
}
