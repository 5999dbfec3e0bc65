/*
 * Click listener that asks the owning activity to dismiss its managed dialog with id 0.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

	final NewsDetailActivity activity;

	DismissDialogClickListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.dismissDialog(0);
	}
}
