/*
 * Reuses the movie synopsis screen to show a person's intro, so the intro and the name are passed
 * under the movie-named extra keys.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

/**
 * Opens the full intro of the person in MovieSynopsisActivity.
 */
final class ActorIntroClickListener implements View.OnClickListener {

	final ActorDetailActivity activity;
	final String intro;
	final String name;

	ActorIntroClickListener(ActorDetailActivity activity, String intro, String name) {
		this.activity = activity;
		this.intro = intro;
		this.name = name;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, MovieSynopsisActivity.class);
		intent.putExtra("movieContent", intro);
		intent.putExtra("movieName", name);
		activity.startActivity(intent);
	}
}
