package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.view.View;

/**
 * Points the shared adapter at the active tab's row views, then binds it and restores the scroll
 * position.
 */
final class SearchAdapterUpdateTask extends AsyncTask<Object, Object, Object> {
	
	public SearchAdapterUpdateTask(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Only fields are reassigned here; no network work happens.
	 */
	protected final Object doInBackground(Object... params) {
		// resultAdapter holds the SearchAdapter; null means it must be built.
		if (this.activity.resultAdapter == null) {
			/**
			 * adapter not exists, create new adapter
			 */
			if (this.activity.isMovieSearch) {
				/**
				 * movie tab selected
				 */
				this.activity.resultAdapter = new SearchAdapter(this.activity, this.activity.movieItemViews);
			} else {
				/**
				 * person tab selected
				 */
				this.activity.resultAdapter = new SearchAdapter(this.activity, this.activity.personItemViews);
			}
		} else {
			// An existing adapter is reused with the other tab's rows swapped in.
			if (this.activity.isMovieSearch) {
				/**
				 * movie tab selected
				 */
				this.activity.resultAdapter.setItems(this.activity.movieItemViews);
			} else {
				/**
				 * person tab selected
				 */
				this.activity.resultAdapter.setItems(this.activity.personItemViews);
			}
		}
		
		return null;
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	/**
	 * setSelection follows setAdapter because a new adapter starts the list from the top.
	 */
	protected final void onPostExecute(Object result) {
		// add view to the list
		this.activity.resultList.setAdapter(this.activity.resultAdapter);
		// make sure look at the same position as before
		this.activity.resultList.setSelection(this.activity.offset);
		this.activity.loadingBar.setVisibility(View.GONE);
		super.onPostExecute(result);
	}

	protected final void onPreExecute() {
		this.activity.loadingBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
	}
	
	final SearchActivity activity;
}
