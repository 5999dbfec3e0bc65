package com.dravenix.mtmovie;

import android.graphics.Color;
import android.view.View;

/**
 * Shows a gray loading label, then fetches the next comment page of the person on a plain thread.
 * Results come back to infoHandler as message 127 or 2.
 */
final class MoreCommentsClickListener implements View.OnClickListener {

	final ActorDetailActivity activity;

	MoreCommentsClickListener(ActorDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.loadingText.setText("正在加载.......");
		activity.loadingText.setTextColor(Color.GRAY);
		(new Thread(new PersonLoadRunnable(activity))).start();
	}
}
