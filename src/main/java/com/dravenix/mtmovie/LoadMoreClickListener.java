/*
 * Handles a load-more tap: shows a gray loading label and fetches the next comment page on a new
 * background thread through MovieLoadRunnable. Each tap starts another thread.
 */
package com.dravenix.mtmovie;

import android.graphics.Color;
import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {

	final MovieDetailActivity activity;

	LoadMoreClickListener(MovieDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {

		activity.loadMoreView.setText("正在加载.......");
		activity.loadMoreView.setTextColor(Color.GRAY);
		(new Thread(new MovieLoadRunnable(activity))).start();
	}
}
