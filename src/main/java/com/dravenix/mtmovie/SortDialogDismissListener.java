/*
 * Closes the photo-filter dialog without changing the filter, and resets the filter button to the
 * current filter's label with a down arrow.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.text.Html;
import android.view.View;

final class SortDialogDismissListener implements View.OnClickListener {

	final PhotoListActivity activity;
	final Dialog dialog;

	SortDialogDismissListener(PhotoListActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		// currentPage 0, 1 and 2 pick the all, poster and still labels; any other value leaves the
		// button text as it was.
		switch (activity.currentPage) {
			case 0: {
				activity.filterButton.setText(Html.fromHtml(activity.allButton.getText()
						+ "  <BIG><B>▼</B></BIG>"));
				break;
			}
			case 1: {
				activity.filterButton.setText(Html.fromHtml(activity.posterButton.getText()
						+ "  <BIG><B>▼</B></BIG>"));
				break;
			}
			case 2: {
				activity.filterButton.setText(Html.fromHtml(activity.stillButton.getText()
						+ "  <BIG><B>▼</B></BIG>"));
				break;
			}
		}

		dialog.dismiss();
	}
}
