/*
 * Sends empty message 0 to the activity's handler from whatever thread runs it.
 */
package com.dravenix.mtmovie;

final class SearchMessageRunnable implements Runnable {
	
	SearchMessageRunnable(SearchActivity activity) {
		this.activity=activity;
	}

	public final void run() {
		this.activity.handler.sendEmptyMessage(0);
	}
	
	final SearchActivity activity;
}
