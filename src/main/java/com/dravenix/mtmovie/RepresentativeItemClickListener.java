/*
 * Maps a tapped row to its Filmography in the activity's items2 by list position, then launches
 * the detail screen with that entry's id.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the movie detail screen, passing the entry's id under the "movieId" extra.
 */
final class RepresentativeItemClickListener implements AdapterView.OnItemClickListener {

	RepresentativeItemClickListener(RepresentativeActivity activity) {
		this.activity=activity;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();

		// The position indexes items2 directly, so the list's rows must stay in the same order as
		// items2.
		intent.putExtra("movieId", ((com.dravenix.mtmovie.model.Filmography) this.activity.items2.get(position)).getId());
		intent.setClass(this.activity,  MovieDetailActivity.class);
		this.activity.startActivity(intent);

	}
	
	final RepresentativeActivity activity;
}
