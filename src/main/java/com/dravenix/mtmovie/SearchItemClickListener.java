package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.model.Person;

/**
 * Opens the detail screen for the tapped movie or person.
 */
final class SearchItemClickListener implements AdapterView.OnItemClickListener {

	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * click movie or person btn to go to detail page
	 */
	public final void onItemClick(AdapterView aadapterview, View view, int i, long l) {
		// Position i indexes movieResults or personResults directly, so each list must stay in
		// step with the rows shown.
		// The "more" row after a full page has no item of its own: it asks for the next page.
		if (i >= (this.activity.isMovieSearch ? this.activity.movieResults : this.activity.personResults).size()) {
			this.activity.loadMoreCallback.onEndReached();
			return;
		}
		Intent intent = new Intent();
		if (this.activity.isMovieSearch) {
			/**
			 * movie
			 */
			intent.putExtra("movieId", ((Movie) this.activity.movieResults.get(i)).getId());
			// Movie details read movieId and movieName; person details use the person keys.
			intent.putExtra("movieName", ((Movie) this.activity.movieResults.get(i)).getTitle());
			intent.setClass(this.activity, MovieDetailActivity.class);
		} else {
			/**
			 * person
			 */
			intent.putExtra("personId", ((Person) this.activity.personResults.get(i)).getId());
			intent.putExtra("personName", ((Person) this.activity.personResults.get(i)).getName());
			intent.setClass(this.activity, ActorDetailActivity.class);
		}
		this.activity.startActivity(intent);
	}
	
	final SearchActivity activity;
}
