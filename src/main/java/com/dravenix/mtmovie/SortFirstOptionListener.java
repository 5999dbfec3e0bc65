/*
 * Selects filter 0, the all-photos option. It reloads the list through PhotoListLoadTask only if
 * another filter was active, then shows the all label with a down arrow and closes the dialog.
 * Picking the active filter again reloads nothing.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.text.Html;
import android.view.View;

final class SortFirstOptionListener implements View.OnClickListener {

	final PhotoListActivity activity;
	final Dialog dialog;

	SortFirstOptionListener(PhotoListActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View v) {

		if (activity.currentPage != 0) {
			activity.currentPage = 0;
			(new PhotoListLoadTask(activity, (byte) 0)).execute();
		}
		activity.filterButton.setText(Html.fromHtml(activity.allButton.getText()
				+ "  <BIG><B>▼</B></BIG>"));
		dialog.dismiss();
	}
}
