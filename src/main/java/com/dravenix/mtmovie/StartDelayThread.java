/*
 * Thread whose only work is to post message 0 to the splash handler after the activity's
 * splashDelay.
 */
package com.dravenix.mtmovie;

final class StartDelayThread extends Thread {

	final StartActivity activity;

	StartDelayThread(StartActivity startactivity) {
		super();
		activity = startactivity;
	}

	public final void run() {
		activity.splashHandler.sendEmptyMessageDelayed(0, activity.splashDelay);
	}
}
