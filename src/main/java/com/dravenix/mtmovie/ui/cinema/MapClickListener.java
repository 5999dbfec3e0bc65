/*
 * Click handler that reloads the map screen's data by calling loadData on the AbstractMapActivity
 * it holds.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class MapClickListener implements View.OnClickListener {
	
	final AbstractMapActivity activity;
	
	MapClickListener(AbstractMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();
	}

}
