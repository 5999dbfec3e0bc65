/*
 * Started once the page load begins; it waits about a second, then sends message 0 so the handler
 * hides the progress bar.
 */
package com.dravenix.mtmovie;

final class ShareDetailHideRunnable implements Runnable {

	final ShareDetailLoadTask task;

	ShareDetailHideRunnable(ShareDetailLoadTask shareDetailLoadTask) {
		super();
		task = shareDetailLoadTask;
	}

	public final void run() {
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException e) {
		}
		this.task.activity.handler.sendEmptyMessage(0);
	}
}
