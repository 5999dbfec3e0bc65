/*
 * Cancel-button listener for the add-favourite progress dialog; it dismisses whatever dialog the
 * activity's dialog5 holds at click time.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;

final class NewsLoadTaskDismissListener implements android.view.View.OnClickListener {

	final NewsLoadTask task;

	NewsLoadTaskDismissListener(NewsLoadTask task) {
		this.task = task;
	}

	public final void onClick(View view) {
		task.activity.dialog5.dismiss();
	}
}
