/*
 * Opens MapCinemaListActivity from a map screen. The "nearOrAll" extra is "all" when the region
 * button is selected and "near" otherwise.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

final class MapModeClickListener implements View.OnClickListener {
	final AbstractMapActivity activity;

	MapModeClickListener(AbstractMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		String action = "near";
		if (activity.regionButton.isSelected()) {
			action = "all";
		}
		Intent maplist = new Intent();
		maplist.setClass(activity, MapCinemaListActivity.class);
		maplist.putExtra("nearOrAll", action);
		activity.startActivity(maplist);
	}
}
