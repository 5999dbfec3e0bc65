/*
 * Saves the keyword to search history, then fetches one page of person results for it into
 * pendingResults. When done, a non-empty page is appended to personResults, shown, and page is
 * advanced. A null result, from a JSON failure, only logs an error, and an empty page leaves
 * everything as it was.
 */
package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;

import com.dravenix.mtmovie.util.MtimeUtils;

final class SearchPersonLoadTask extends AsyncTask<Object, Object, Object> {

	private SearchPersonLoadTask(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	SearchPersonLoadTask(SearchActivity activity, byte marker) {
		this(activity);
	}
	
	protected final Object doInBackground(Object... params) {
		// save search history for auto complete
		MtimeUtils.saveSearchHistory(this.activity, this.activity.keyword);
		try {
			// On a JSON error, pendingResults is cleared.
			this.activity.pendingResults = this.activity.api.searchPersons(this.activity.keyword, this.activity.page);
		} catch (JSONException e) {
			this.activity.pendingResults = null;
			e.printStackTrace();
		}
		return null;
	}

	protected final void onPostExecute(Object result) {
		if (this.activity.pendingResults == null) {
			Log.e("SearchActivity", "List is null");
			return;
		}
		if (this.activity.pendingResults.size()!=0) {
			this.activity.personResults.addAll(this.activity.pendingResults);
			this.activity.showPersonResults(this.activity.pendingResults);
			// page moves on only after a non-empty page, so a failed or empty fetch asks for the
			// same page next time.
			this.activity.page++;
			super.onPostExecute(result);
		}
	}
	
	final SearchActivity activity;
}
