/*
 * Handles the previous-day and next-day buttons by moving dayIndex one step and calling
 * updateDate. Other view ids are ignored, and no range check on dayIndex is made here.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

import com.dravenix.mtmovie.R;

final class QuantityClickListener implements View.OnClickListener {
	
	final CinemaMovieInfoDetailActivity activity;
	
	QuantityClickListener(CinemaMovieInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id) {
		case R.id.ticket_prev_day:
			this.activity.dayIndex--;
			this.activity.updateDate();
			break;
		case R.id.ticket_next_day:
			this.activity.dayIndex++;
			this.activity.updateDate();
			break;
		default:
			break;
		}
	}

}
