/*
 * Closes the activity's pay dialog when its button is clicked, leaving every pay field as it was.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class PayDialogDismissListener implements View.OnClickListener {
	
	final MoviePayTicketActivity activity;
	PayDialogDismissListener(final MoviePayTicketActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View v) {
		activity.payDialog.dismiss();
	}

}
