/*
 * Update handler: message 2 moves the progress dialog forward by one and closes it at 100 or more,
 * so 100 such messages finish it from zero. Every other code calls startUpdate.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

final class UpdateProgressHandler extends Handler {

	final UpdateActivity activity;

	UpdateProgressHandler(UpdateActivity updateactivity) {
		super();
		activity = updateactivity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			activity.startUpdate();
			break;

		case 2:
			activity.progressDialog.incrementProgressBy(1);
			if (activity.progressDialog.getProgress() >= 100)
				activity.progressDialog.dismiss();
			break;
		}
	}

}
