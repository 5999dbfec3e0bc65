/*
 * Reports the post result to AddCommentActivity's handler in two steps from its own thread. It
 * sends code 1 on success or 2 otherwise, then after one second code 3 or 4. CommentDialogHandler
 * shows the result dialog on the first code and closes it on the second.
 */
package com.dravenix.mtmovie;

import android.os.Message;
import android.util.Log;

final class SubmitResultThread extends Thread {
	final SubmitCommentTask task;

	SubmitResultThread(SubmitCommentTask submitcommenttask) {
		task = submitcommenttask;
	}

	public final void run() {
		try {
			String s = "showok";
			Message message;
			if (task.result != null && task.result.isSuccess()) {
				Log.i(s, "1");
				message = new Message();
				message.what = 1;
			} else {
				Log.i(s, "2");
				message = new Message();
				message.what = 2;
			}
			task.activity.handler.sendMessage(message);
			// If this sleep is interrupted, the second message is never sent.
			sleep(1000L);
			String s1 = "showok";
			Message message1;
			if (task.result != null && task.result.isSuccess()) {
				Log.i(s1, "3");
				message1 = new Message();
				message1.what = 3;
			} else {
				Log.i(s1, "4");
				message1 = new Message();
				message1.what = 4;
			}
			task.activity.handler.sendMessage(message1);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
