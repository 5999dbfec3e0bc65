/*
 * Saves the keyword to search history, then fetches one page of movie results for it into
 * cachedResults. When done, a non-empty page is appended to movieResults, shown, and page is
 * advanced. A null result, from a JSON failure, only logs an error, and an empty page changes
 * nothing.
 */
package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;

import com.dravenix.mtmovie.util.MtimeUtils;

final class SearchMovieLoadTask extends AsyncTask<Object, Object, Object> {

	private SearchMovieLoadTask(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	SearchMovieLoadTask(SearchActivity activity, byte marker) {
		this(activity);
	}
	
	protected final Object doInBackground(Object... params) {
		// save search history for auto complete
		MtimeUtils.saveSearchHistory(this.activity, this.activity.keyword);
		try {
			// On a JSON error, cachedResults is cleared.
			this.activity.cachedResults = this.activity.api.searchMovies(this.activity.keyword, this.activity.page);
		} catch (JSONException e) {
			e.printStackTrace();
			this.activity.cachedResults = null;
		}
		return null;
	}

	protected final void onPostExecute(Object result) {
		if (this.activity.cachedResults == null) {
			Log.e("SearchActivity", "List is null");
			return;
		}
		if (this.activity.cachedResults.size()!=0) {
			this.activity.movieResults.addAll(this.activity.cachedResults);
			this.activity.showMovieResults(this.activity.cachedResults);
			// page advances only after a non-empty page, so a failed or empty fetch requests the
			// same page again.
			this.activity.page++;
			super.onPostExecute(result);
		}
	}

	final SearchActivity activity;
}
