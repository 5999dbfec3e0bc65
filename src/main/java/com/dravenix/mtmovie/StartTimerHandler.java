/*
 * Splash handler: messages 0 and 1 both check the cookie status, then start a daemon timer that
 * runs timerTask after 100 ms and every 200 ms after that. Other codes do nothing.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class StartTimerHandler extends Handler {

	final StartActivity activity;

	StartTimerHandler(StartActivity startactivity) {
		super();
		activity = startactivity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			activity.checkCookieStatus();
			activity.timer = new Timer(true);
			activity.timer.schedule(activity.timerTask, 100L, 200L);
			break;
		case 1:
			activity.checkCookieStatus();
			activity.timer = new Timer(true);
			activity.timer.schedule(activity.timerTask, 100L, 200L);
			break;
		}
	}
}
