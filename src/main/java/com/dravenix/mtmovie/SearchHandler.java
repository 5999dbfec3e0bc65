package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

/**
 * Every message, whatever its what value, triggers runSearch.
 */
final class SearchHandler extends Handler {

	SearchHandler(SearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * message runnable is triggered
	 */
	public final void handleMessage(Message message) {
		SearchActivity.runSearch(this.activity);
	}
	
	final SearchActivity activity;
}
