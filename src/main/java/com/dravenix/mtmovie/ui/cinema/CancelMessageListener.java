/*
 * Dialog button handler that posts a what-1 message to the activity's CinemaHandler, which keeps
 * the current city and turns off location, then cancels the dialog.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;
import android.os.Message;

final class CancelMessageListener implements android.content.DialogInterface.OnClickListener {
	final CinemaActivity activity;

	CancelMessageListener(final CinemaActivity cinemaActivity) {
		activity = cinemaActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		Message message = activity.handler.obtainMessage(1);
		message.what = 1;
		activity.handler.sendMessage(message);
		dialog.cancel();
	}
}
