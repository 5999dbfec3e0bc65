/*
 * Dialog button handler that dismisses the dialog and then sends the owning ticket activity back
 * to seat selection through AbstractMovieTicketActivity.backToSeating.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;

final class ShowRechargeDialogListener implements
		DialogInterface.OnClickListener {
	ShowRechargeDialogListener(AbstractMovieTicketActivity activity) {
		this.ticketActivity = activity;
		
	}

	final AbstractMovieTicketActivity ticketActivity;
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AbstractMovieTicketActivity.backToSeating(ticketActivity);
	}
}
