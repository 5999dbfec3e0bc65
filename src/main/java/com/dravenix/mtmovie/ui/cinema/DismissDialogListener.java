/*
 * Dismisses the dialog given at construction when its view is clicked, the same as
 * CloseDialogListener does.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements android.view.View.OnClickListener {
	final CinemaActivity activity;
	final Dialog dialog;
	DismissDialogListener(final CinemaActivity cinemaActivity, final Dialog dialog1) {
		activity = cinemaActivity;
		dialog = dialog1;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
	}
}
