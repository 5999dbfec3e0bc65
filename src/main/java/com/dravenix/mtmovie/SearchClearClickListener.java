/*
 * Resets a search and starts it again. Setting resultAdapter to null makes the next adapter update
 * build a new adapter, and the restart is sent to the activity's handler from a separate thread.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {

	SearchClearClickListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	/**
	 * reset the results and start a new search
	 */
	public final void onClick(View view) {
		SearchActivity.resetPage(this.activity);
		this.activity.resultAdapter = null;
		this.activity.offset = 0;
		this.activity.loadingBar.setVisibility(View.VISIBLE);
		new Thread(new SearchClearRunnable(this)).start();
	}
	
	final SearchActivity activity;
}
