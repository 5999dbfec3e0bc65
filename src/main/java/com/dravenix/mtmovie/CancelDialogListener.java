/*
 * Dialog button handler that only cancels the dialog it belongs to and leaves AddCommentActivity
 * open, unlike FinishActivityListener.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;

final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
	final AddCommentActivity activity;

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	CancelDialogListener(AddCommentActivity addcommentactivity) {
		activity = addcommentactivity;
	}
}
