/*
 * Both codes first put the load-more label back to its idle white text. On success the newly
 * loaded comments are then rendered; on failure the label is hidden.
 */
package com.dravenix.mtmovie;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Receives the codes PersonLoadRunnable posts: 127 a comment page was loaded, 2 the load failed.
 */
final class ActorInfoHandler extends Handler {

	final ActorDetailActivity activity;

	ActorInfoHandler(ActorDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Any other code is ignored.
		switch (msg.what) {
			case 127: {
				activity.loadingText.setText("点击查看更多");
				activity.loadingText.setTextColor(Color.WHITE);
				ActorDetailActivity.showComments(activity);
				break;
			}
			case 2: {
				activity.loadingText.setText("点击查看更多");
				activity.loadingText.setTextColor(Color.WHITE);
				activity.loadingText.setVisibility(View.GONE);
				break;
			}
		}
	}
}
