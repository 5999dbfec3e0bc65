/*
 * Sends empty message 0 to the activity's handler, which it reaches through the tab click listener
 * that started it.
 */
package com.dravenix.mtmovie;

final class SearchPersonStartRunnable implements Runnable {

	SearchPersonStartRunnable(SearchTabClickListener l) {
		this.listener=l;
	}

	public final void run() {
		this.listener.activity.handler.sendEmptyMessage(0);
	}
	
	final SearchTabClickListener listener;
}
