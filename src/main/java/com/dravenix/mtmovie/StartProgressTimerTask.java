/*
 * Timer tick, run on the timer's thread: posts the current imageIndex to the jump handler and then
 * advances it, so ticks carry 0, 1, 2 and so on.
 */
package com.dravenix.mtmovie;

import android.os.Message;

import java.util.TimerTask;

final class StartProgressTimerTask extends TimerTask {

	final StartActivity activity;

	StartProgressTimerTask(StartActivity startactivity) {
		super();
		activity = startactivity;
	}

	public final void run() {
		Message message = new Message();
		message.what = activity.imageIndex;
		activity.imageIndex++;
		activity.jumpHandler.sendMessage(message);
	}
}
