package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

import com.dravenix.mtmovie.R;

final class TicketCountListener implements View.OnClickListener {

	private final MovieSessionActivity activity;
	TicketCountListener(final MovieSessionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// The previous and next day buttons step selectedDay back or forward by one, then selectDay()
		// refreshes.
		switch (v.getId()) {
		case R.id.prevDayButton:
			activity.selectedDay--;
			activity.selectDay();
			break;
		case R.id.nextDayButton:
			activity.selectedDay++;
			activity.selectDay();
			break;
		default:
			break;
		}

	}

}
