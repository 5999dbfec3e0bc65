/*
 * Dialog button handler that starts an OrderCancelTask for the activity's ticketOrderId. It passes
 * the id to execute as a boxed Long.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;

final class StartSeatingClickListener implements DialogInterface.OnClickListener {
	final MovieTicketSeatingActivity activity;

	StartSeatingClickListener(MovieTicketSeatingActivity paramMovieTicketSeatingActivity) {
    activity = paramMovieTicketSeatingActivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new OrderCancelTask(activity).execute(Long.valueOf(activity.ticketOrderId));
	}
}
