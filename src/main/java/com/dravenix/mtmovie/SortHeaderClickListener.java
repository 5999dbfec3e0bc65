/*
 * Opens the filter dialog with id 1 and points the filter button's arrow up while it is open,
 * keeping the current filter's label.
 */
package com.dravenix.mtmovie;

import android.text.Html;
import android.view.View;

final class SortHeaderClickListener implements View.OnClickListener {

	final PhotoListActivity activity;

	SortHeaderClickListener(PhotoListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.showDialog(1);
		// Pages 0, 1 and 2 map to the all, poster and still labels; the dismiss and option
		// listeners later restore the down arrow.
		switch (activity.currentPage) {
			case 0: {
				activity.filterButton.setText(Html.fromHtml(activity.allButton.getText()
						+ "  <BIG><B>▲</B></BIG>"));
				break;
			}
			case 1: {
				activity.filterButton.setText(Html.fromHtml(activity.posterButton.getText()
						+ "  <BIG><B>▲</B></BIG>"));
				break;
			}
			case 2: {
				activity.filterButton.setText(Html.fromHtml(activity.stillButton.getText()
						+ "  <BIG><B>▲</B></BIG>"));
				break;
			}
		}
	}
}
