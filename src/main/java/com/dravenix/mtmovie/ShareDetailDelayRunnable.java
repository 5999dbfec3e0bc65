/*
 * Background job that waits about a second, then sends message 1 so that ShareDetailHandler sets
 * up the web view on the UI thread.
 */
package com.dravenix.mtmovie;

final class ShareDetailDelayRunnable implements Runnable {

	final ShareDetailActivity activity;

	ShareDetailDelayRunnable(ShareDetailActivity ShareDetailActivity) {
		super();
		activity = ShareDetailActivity;
	}

	public final void run() {
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException e) {
		}
		activity.handler.sendEmptyMessage(1);
	}
}
