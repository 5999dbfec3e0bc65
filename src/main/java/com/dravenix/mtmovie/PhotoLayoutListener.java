/*
 * Sets the photo grid's row height from its measured width on each global layout until a row
 * height is stored.
 */
package com.dravenix.mtmovie;

import android.view.ViewTreeObserver;

final class PhotoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PhotoListActivity activity;

	PhotoLayoutListener(PhotoListActivity activity) {
		this.activity = activity;
	}

	public final void onGlobalLayout() {

		// Size the columns once, as soon as the grid's width is known.
		if ((activity.pageIndicator != null)
				&& (activity.pageIndicator.rowHeight == 0)) {
			final int w = activity.gridView.getWidth();
			// For example, width 480, thumbnail 100 and spacing 20 give 4 columns and a row height
			// of 480 / 4 - 20 = 100, so cells are square. A width below one slot gives 0 columns,
			// and a later layout retries.
			final float ceil = w / (activity.thumbnailSize + activity.thumbnailSpacing);
			final int numColumns = (int)Math.floor(ceil);

			if (numColumns > 0) {
				final int columnWidth = activity.gridView.getWidth() / numColumns
						- activity.thumbnailSpacing;
				activity.pageIndicator.setRowHeight(columnWidth);
			}
		}
	}
}
