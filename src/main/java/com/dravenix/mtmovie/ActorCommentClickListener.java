/*
 * Builds a fresh explicit intent on every tap, tagged with the topic type "person" and carrying
 * the id and display name fixed when the listener was made, then starts AddCommentActivity from
 * the detail screen.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

/**
 * Opens the comment writer for the person.
 */
final class ActorCommentClickListener implements View.OnClickListener {

	final ActorDetailActivity activity;
	final String personId;
	final String name;

	ActorCommentClickListener(ActorDetailActivity activity, String personId, String name) {
		this.activity = activity;
		this.personId = personId;
		this.name = name;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("type", "person");
		intent.putExtra("id", personId);
		intent.putExtra("title", name);
		intent.setClass(activity, AddCommentActivity.class);
		activity.startActivity(intent);
	}
}
