/*
 * Updates the comments load-more label on the main thread. Code 127 shows the newly loaded
 * comments and resets the label to white tap-for-more text, code 2 resets the label and hides it,
 * and other codes are ignored. These are the codes MovieLoadRunnable posts.
 */
package com.dravenix.mtmovie;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MoreTextHandler extends Handler {

	final MovieDetailActivity activity;

	MoreTextHandler(MovieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {

			case 127: {
				MovieDetailActivity.showComments(activity);
				activity.loadMoreView.setText("点击查看更多");
				activity.loadMoreView.setTextColor(Color.WHITE);
				break;
			}
			case 2: {
				activity.loadMoreView.setText("点击查看更多");
				activity.loadMoreView.setTextColor(Color.WHITE);
				activity.loadMoreView.setVisibility(View.GONE);
				break;
			}
		}
	}
}
