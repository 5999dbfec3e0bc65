/*
 * Reports a finished SignUploadTask to the activity's handler in two steps. It first sends 1 on
 * success or 2 on failure to show the result dialog, then after one second sends 3 or 4 to close
 * it. A null result counts as failure.
 */
package com.dravenix.mtmovie;

import android.os.Message;
import android.util.Log;

final class SignResultThread extends Thread {

	final SignUploadTask task;

	SignResultThread(SignUploadTask signuploadtask) {
		super();
		task = signuploadtask;
	}

	public final void run() {
		try {
			Message msg = new Message();
			if (task.result != null && task.result.isSuccess()) {
				Log.i("showok", "1");
				msg.what = 1;
			} else {
				Log.i("showok", "2");
				msg.what = 2;
			}
			task.activity.handler.sendMessage(msg);
			sleep(1000L);
			msg = new Message();
			if (task.result != null && task.result.isSuccess()) {
				Log.i("showok", "3");
				msg.what = 3;
			} else {
				Log.i("showok", "4");
				msg.what = 4;
			}
			task.activity.handler.sendMessage(msg);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
