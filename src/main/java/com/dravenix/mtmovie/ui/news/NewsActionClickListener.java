/*
 * Click listener that saves the activity's current imageUrl through MtimeUtils.saveImage and then
 * dismisses the activity's managed dialog with id 3.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;

import com.dravenix.mtmovie.util.MtimeUtils;

final class NewsActionClickListener implements View.OnClickListener {

	final NewsDetailActivity activity;

	NewsActionClickListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MtimeUtils.saveImage(activity.imageUrl, activity);
		activity.dismissDialog(3);
	}
}
