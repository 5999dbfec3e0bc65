/*
 * Dialog button handler that closes the dialog and shows the seating screen's progress indicator.
 * It then asks MovieTicketSeatingActivity to load the seat data again.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;

final class RetrySeatingClickListener implements DialogInterface.OnClickListener {
	final MovieTicketSeatingActivity activity;

	RetrySeatingClickListener(MovieTicketSeatingActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.showProgress();
		MovieTicketSeatingActivity.reloadSeating(this.activity);
	}
}
