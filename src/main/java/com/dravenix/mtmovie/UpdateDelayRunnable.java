/*
 * Waits about 100 ms off the UI thread, then sends message 0 to the update activity's handler,
 * which starts the update.
 */
package com.dravenix.mtmovie;

final class UpdateDelayRunnable implements Runnable {

	final UpdateActivity activity;

	UpdateDelayRunnable(UpdateActivity updateactivity) {
		super();
		activity = updateactivity;
	}

	public final void run() {
		try {
			Thread.sleep(100L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}	
		activity.handler.sendEmptyMessage(0);
	}
}
