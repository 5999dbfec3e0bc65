/*
 * Finishes the trailer activity when the dialog this listener is attached to is cancelled, for
 * example with the back key.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;

final class TrailerCancelListener implements DialogInterface.OnCancelListener {

	final MovieTrailerActivity activity;

	TrailerCancelListener(MovieTrailerActivity activity) {
		this.activity = activity;
	}

	public final void onCancel(DialogInterface dialog) {

		activity.finish();
	}

}
