/*
 * Opens NewsActivity and then dismisses the calling activity's dialog.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.ui.news.NewsActivity;

final class NewsLinkClickListener implements View.OnClickListener {

	final AbstractMtimeActivity activity;

	NewsLinkClickListener(AbstractMtimeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {

		final Intent intent = new Intent();
		intent.setClass(activity, NewsActivity.class);

		// With autoRefresh set, an existing NewsActivity in the task is brought to the front
		// instead of a new one being started.
		if (NewsActivity.autoRefresh) {
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		}

		activity.startActivity(intent);
		activity.dialog.dismiss();
	}
}
