/*
 * Dialog button handler that dismisses the dialog and clears the ticket activity's payInProgress
 * flag. It then asks MtimeUtils to open MovieTicketSeatingActivity with the cinema id, movie name
 * and ticket phone as extras, and finishes the current activity.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravenix.mtmovie.util.MtimeUtils;

final class TicketSeatingRedirectListener implements
		DialogInterface.OnClickListener {

	final AbstractMovieTicketActivity ticketActivity;

	TicketSeatingRedirectListener(AbstractMovieTicketActivity activity) {
		this.ticketActivity = activity;
		
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.ticketActivity.payInProgress = false;
		Intent intent = new Intent();
		intent.putExtra("d_id", ticketActivity.cinemaId);
		intent.putExtra("movie_name", ticketActivity.movieName);
		intent.putExtra("ticket_phone", ticketActivity.ticketPhone);
		// Whether the seating screen actually starts is left to startActivityIfOnline, but finish
		// runs in every case.
		MtimeUtils.startActivityIfOnline(this.ticketActivity,
				MovieTicketSeatingActivity.class, intent);
		this.ticketActivity.finish();
	}
}
