/*
 * Fetches the seat plan for the activity's showtimeId in the background and stores it on the
 * activity. When the plan is not on sale, onSuccess shows the confirm dialog. Otherwise it copies
 * the seat map and draws it. Failures are ignored.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.AbstractNetworkTask;

import org.json.JSONException;

final class SeatingLoadTask extends AbstractNetworkTask {
	SeatingLoadTask(MovieTicketSeatingActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public final void fetchData() throws JSONException {
		activity.seatPlan = activity.api.getMovieShowtimes(activity.showtimeId);
	}

	public final void onFailure() {
	}

	public final void onSuccess() {
		if (!(activity.seatPlan.isSale()))
			MovieTicketSeatingActivity.showConfirmDialog(activity);
		else {
			activity.seatMap = activity.seatPlan.getSeatMap();
			MovieTicketSeatingActivity.showSeatPlan(activity);
		}
	}

	final MovieTicketSeatingActivity activity;
}
