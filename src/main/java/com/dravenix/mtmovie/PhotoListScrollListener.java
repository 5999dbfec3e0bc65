package com.dravenix.mtmovie;

import android.os.Message;
import android.view.View;
import android.widget.AbsListView;

/**
 * Requests another page through the activity's handler once the last grid item is on screen.
 */
final class PhotoListScrollListener implements AbsListView.OnScrollListener {

	private PhotoListScrollListener(PhotoListActivity activity) {
		super();
		this.activity = activity;
		this.pageSize = 28;
		this.currentPage = 1;
		this.lastRequestedPage = 0;
	}

	PhotoListScrollListener(PhotoListActivity activity, byte marker) {
		this(activity);
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem+visibleItemCount==totalItemCount) {
			/**
			 * if last item is in the screen, then load more items
			 */
			if (firstVisibleItem>0) {
				// Derives the next page from what is loaded. With pageSize 28 and 56 items, this
				// gives 56/28+1 = 3. While the grid starts at item 0, the page stays as it was.
				this.currentPage = totalItemCount/this.pageSize+1;
			}
			if (this.lastRequestedPage != this.currentPage) {
				/**
				 * if this scrolling hasn't triggered the loading process 
				 * (the reason is onScroll will be triggered many times 
				 * once last item is in the screen),
				 * then load the items
				 */
				this.activity.progressBar.setVisibility(View.VISIBLE);
		        // send message with parameter: current page number
		        Message message = this.activity.handler.obtainMessage(1, this.currentPage);
		        // deliver after 2 seconds
		        this.activity.handler.sendMessageDelayed(message, 2000);
		        
		        // Recording the page stops the many onScroll calls at the bottom from queuing the
		        // same page twice.
		        this.lastRequestedPage = this.currentPage;
			}
		}
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	final PhotoListActivity activity;
	private int pageSize;
	private int currentPage;
	private int lastRequestedPage;
}
