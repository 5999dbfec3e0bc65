/*
 * Handles every message the same way, ignoring its what code, by calling
 * AboutActivity.showAboutInfo on the held activity.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

final class AboutHandler extends Handler {
	final AboutActivity activity;

	AboutHandler(final AboutActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		AboutActivity.showAboutInfo(activity);
	}
}
