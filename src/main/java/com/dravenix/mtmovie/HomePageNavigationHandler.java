/*
 * Handler that opens the home page for any message it gets; the message contents are ignored, and
 * the start activity is not finished.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class HomePageNavigationHandler extends Handler {

	final StartActivity activity;

	HomePageNavigationHandler(StartActivity startactivity) {
		super();
		activity = startactivity;
	}

	public final void handleMessage(Message msg) {
		Intent intent = new Intent();
		intent.setClass(activity, HomePageActivity.class);
		activity.startActivity(intent);
	}
}
