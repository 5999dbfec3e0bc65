package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

/**
 * Opens the tapped cinema's page and closes the map. The id comes from selectedCinemaId,
 * which CinemaOverlay.onTap fills from the item's snippet.
 */
final class OpenCinemaInfoListener implements View.OnClickListener {
	
	final MapCinemaListActivity activity;
	
	OpenCinemaInfoListener(MapCinemaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
        intent.putExtra("cinemaId", activity.selectedCinemaId);
        intent.setClass(activity, CinemaMovieInfoActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
