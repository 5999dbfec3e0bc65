/*
 * Starts PhotoListActivity with type "person". The id is read from activity.personId at tap time,
 * while the name is fixed when the listener is built.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

/**
 * Opens the photo list of the person.
 */
final class ActorPhotosClickListener implements View.OnClickListener {

	final ActorDetailActivity activity;
	final String name;

	ActorPhotosClickListener(ActorDetailActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, PhotoListActivity.class);
		intent.putExtra("id", activity.personId);
		intent.putExtra("type", "person");
		intent.putExtra("name", name);
		activity.startActivity(intent);
	}
}
