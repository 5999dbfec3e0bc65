/*
 * Cancel-button listener for the favourite-removal progress dialog; it dismisses the activity's
 * dialog5, reached through the task.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;

final class NewsFallbackDismissListener implements android.view.View.OnClickListener {

	final NewsFallbackLoadTask task;

	NewsFallbackDismissListener(NewsFallbackLoadTask task) {
		this.task = task;
	}

	public final void onClick(View view) {
		task.activity.dialog5.dismiss();
	}
}
