/*
 * Click handler that dismisses the dialog given to its constructor whenever the view it is
 * attached to is clicked.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener implements android.view.View.OnClickListener {
	final CinemaActivity activity;
	final Dialog dialog;

	CloseDialogListener(final CinemaActivity cinemaActivity, final Dialog dialog1) {
		activity = cinemaActivity;
		dialog = dialog1;
	}

	@Override
	public final void onClick(final View view) {
		dialog.dismiss();
	}
}
