/*
 * Starts ShareActivity with the fixed type "person", the name as title, and the id read from
 * activity.personId when tapped.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

/**
 * Opens the share screen for the person.
 */
final class ActorShareClickListener implements View.OnClickListener {

	final ActorDetailActivity activity;
	final String name;
	final String shareContent;

	ActorShareClickListener(ActorDetailActivity activity, String name, String shareContent) {
		this.activity = activity;
		this.name = name;
		this.shareContent = shareContent;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ShareActivity.class);
		intent.putExtra("id", activity.personId);
		intent.putExtra("type", "person");
		intent.putExtra("title", name);
		// The share text travels under the key "url", though it is whatever content was given at
		// construction.
		intent.putExtra("url", shareContent);
		activity.startActivity(intent);
	}
}
