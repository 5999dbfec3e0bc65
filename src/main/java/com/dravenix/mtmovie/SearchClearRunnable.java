/*
 * Sends empty message 0 to the activity's handler, which it reaches through the clear-button
 * listener that created it.
 */
package com.dravenix.mtmovie;

final class SearchClearRunnable implements Runnable {
	
	SearchClearRunnable(SearchClearClickListener l) {
		this.clearListener=l;
	}

	public final void run() {
		this.clearListener.activity.handler.sendEmptyMessage(0);
	}
	
	final SearchClearClickListener clearListener;
}
