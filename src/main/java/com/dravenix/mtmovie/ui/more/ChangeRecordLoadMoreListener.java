/*
 * Acts as the list footer's load-more callback: each bind call starts a LoadMoreRecordsTask with
 * the footer views, which fetches and appends the next page of change records.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.util.ViewBinder;

final class ChangeRecordLoadMoreListener implements ViewBinder {

	public final void bind(View footerView, TextView loadingText, LinearLayout loadingLayout) {
		(new LoadMoreRecordsTask(this, footerView, loadingLayout, loadingText)).start();
	}

	ChangeRecordLoadMoreListener(ChangeRecordLoadTask loadTask) {
		this.loadTask = loadTask;
	}
	
	final ChangeRecordLoadTask loadTask;
}
