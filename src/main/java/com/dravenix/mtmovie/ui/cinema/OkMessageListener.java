/*
 * Dialog button handler that sends CinemaHandler a message with what set to 0, so the handler
 * applies pendingCity.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;
import android.os.Message;

final class OkMessageListener implements android.content.DialogInterface.OnClickListener {

	final CinemaActivity activity;

	OkMessageListener(final CinemaActivity cinemaActivity) {
		activity = cinemaActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		Message message = activity.handler.obtainMessage(1);
		// obtainMessage gives a what of 1, which is replaced by 0 to select the handler's
		// switch-city case.
		message.what = 0;
		activity.handler.sendMessage(message);
	}
}
