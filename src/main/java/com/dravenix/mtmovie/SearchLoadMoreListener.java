package com.dravenix.mtmovie;

import java.util.ArrayList;

import com.dravenix.mtmovie.util.OnLoadMoreListener;

final class SearchLoadMoreListener implements OnLoadMoreListener {
	
	SearchLoadMoreListener(SearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * Starts the next-page search for the active tab, then rebinds the adapter. When the list is
	 * short, the method returns early and the adapter update is skipped too.
	 */
	@Override
	public void onEndReached() {
		// check current tab
		if (this.activity.isMovieSearch) {
			/**
			 *  movie search tab
			 */
			// only a list whose size is a non-zero multiple of 20
			// may have a next page
			if ((this.activity.movieResults.size()%20>0)||(this.activity.movieResults.size()<20)) {
				return;
			}
			// The task replaces this empty list with its result.
			this.activity.cachedResults=new ArrayList();
			new SearchMovieLoadTask(this.activity, (byte) 0).execute(null, null, null);
		} else {
			/**
			 *  person search tab
			 */
			// only a list whose size is a non-zero multiple of 20
			// may have a next page
			if ((this.activity.personResults.size()%20>0)||(this.activity.personResults.size()<20)) {
				return;
			}
			this.activity.pendingResults=new ArrayList();
			new SearchPersonLoadTask(this.activity, (byte) 0).execute(null, null, null);
		}
		// The first visible row is saved so the rebuilt list scrolls back to it.
		this.activity.offset = this.activity.resultList.getFirstVisiblePosition();
		// update the adapter
		new SearchAdapterUpdateTask(this.activity).execute(this.activity.page);
	}
	
	final SearchActivity activity;
}
