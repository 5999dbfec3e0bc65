/*
 * Opens CinemaListActivity and passes the map activity's filterType under the extra key nearOrAll;
 * the map activity is not finished.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

final class OpenCinemaListListener implements View.OnClickListener {
	
	final MapCinemaListActivity activity;
	
	OpenCinemaListListener(MapCinemaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
        intent.setClass(this.activity, CinemaListActivity.class);
        intent.putExtra("nearOrAll", this.activity.filterType);
        this.activity.startActivity(intent);
	}
}
