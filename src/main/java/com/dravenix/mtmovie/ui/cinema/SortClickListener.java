package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

/**
 * The sort button switches the cinema order between nearby (by distance) and all (by district).
 */
final class SortClickListener implements View.OnClickListener {
	final AbstractMapActivity activity;

	SortClickListener(AbstractMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("near".equals(activity.filterType))
			activity.bindListeners();
		else
			activity.loadData();
	}
}
