/*
 * Cancel button of the change-movie dialog; it only closes the dialog and leaves the stored movie
 * untouched.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	final AssociatedMovieClickListener listener;

	DismissDialogListener(AssociatedMovieClickListener associatedmovieclicklistener) {
		super();
		listener = associatedmovieclicklistener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
