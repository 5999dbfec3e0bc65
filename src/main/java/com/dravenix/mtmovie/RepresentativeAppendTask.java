/*
 * Fetches the next filmography page for the activity's movieId and appends it to items2 in the
 * background. onPostExecute refreshes the adapter and advances page only if entries arrived and an
 * adapter exists. A JSON failure sends message 0 to messageHandler and leaves results null.
 */
package com.dravenix.mtmovie;

import android.os.AsyncTask;

import java.util.List;

import org.json.JSONException;

final class RepresentativeAppendTask extends AsyncTask<Object, Object, Object> {

	private RepresentativeAppendTask(RepresentativeActivity activity) {
		super();
		this.activity = activity;
	}

	RepresentativeAppendTask(RepresentativeActivity activity, byte marker) {
		this(activity);
	}
	List results =null;
	protected final Object doInBackground(Object... aparams) {
		
		try {

			results = this.activity.api.searchPersonsFilmographies(this.activity.movieId, this.activity.page);

		} catch (JSONException e) {
			this.activity.messageHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}
		if (results!=null&&results.size()>0) {
			this.activity.items2.addAll(results);
		}
		return null;
	}

	protected final void onPostExecute(Object result) {
		if (results!=null&&results.size()>0&&this.activity.adapter!=null) {
			this.activity.adapter.notifyDataSetChanged();
			// page advances only after a non-empty append, so an empty or failed fetch asks for
			// the same page next time.
			this.activity.page++;
		}
	}

	final RepresentativeActivity activity;
	
}
