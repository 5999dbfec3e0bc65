/*
 * Selects filter 2, the still option. It reloads the list through PhotoListLoadTask only if
 * another filter was active, then shows the still label with a down arrow and closes the dialog.
 * Picking the active filter again reloads nothing.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.text.Html;
import android.view.View;

final class SortThirdOptionListener implements View.OnClickListener {

	final PhotoListActivity activity;
	final Dialog dialog;

	SortThirdOptionListener(PhotoListActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View v) {

		if (activity.currentPage != 2) {
			activity.currentPage = 2;
			(new PhotoListLoadTask(activity, (byte) 0)).execute();
		}
		activity.filterButton.setText(Html.fromHtml(activity.stillButton.getText()
				+ "  <BIG><B>▼</B></BIG>"));
		dialog.dismiss();
	}
}
