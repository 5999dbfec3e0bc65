/*
 * Selects filter 1, the poster option. It reloads the list through PhotoListLoadTask only if
 * another filter was active, then shows the poster label with a down arrow and closes the dialog.
 * Picking the active filter again reloads nothing.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.text.Html;
import android.view.View;

final class SortSecondOptionListener implements View.OnClickListener {

	final PhotoListActivity activity;
	final Dialog dialog;

	SortSecondOptionListener(PhotoListActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View v) {

		if (activity.currentPage != 1) {
			activity.currentPage = 1;
			(new PhotoListLoadTask(activity, (byte) 0)).execute();
		}
		activity.filterButton.setText(Html.fromHtml(activity.posterButton.getText()
				+ "  <BIG><B>▼</B></BIG>"));
		dialog.dismiss();
	}
}
