/*
 * Receives the timer's ticks. While the tick index is below the cookie count, it shows that image.
 * Once the index reaches the count, it cancels the timer and opens the home page; with three
 * cookies, ticks 0 to 2 show images and tick 3 goes home.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class StartProgressHandler extends Handler {

	final StartActivity activity;

	StartProgressHandler(StartActivity startactivity) {
		super();
		activity = startactivity;
	}

	public final void handleMessage(Message message) {
		int cookieListSize = activity.cookieList == null ? 0 : activity.cookieList.size();
		if (message.what < cookieListSize) {
			StartActivity startActivity = activity;
			int what = message.what;
			StartActivity.showNextImage(startActivity, what);
		} else {
		    activity.timer.cancel();
			Intent intent = new Intent();
			intent.setClass(activity, HomePageActivity.class);
			activity.startActivity(intent);
		}
		super.handleMessage(message);
	}
}
