/*
 * Loads the first filmography page for the activity's movieId into items2, showing the progress
 * bar while it runs. On a non-empty result it advances page, adds the footer when exactly 20
 * entries came back, and installs a new RepresentativeAdapter over items2. On a JSON failure it
 * sends message 0 to messageHandler, and items2 keeps its previous value.
 */
package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONException;

final class RepresentativeLoadTask extends AsyncTask<Object, Object, Object> {

	private RepresentativeLoadTask(RepresentativeActivity activity) {
		super();
		this.activity = activity;
	}

	RepresentativeLoadTask(RepresentativeActivity activity, byte marker) {
		this(activity);
	}

	protected final Object doInBackground(Object... params) {
		try {

			this.activity.items2 = this.activity.api.searchPersonsFilmographies(this.activity.movieId, this.activity.page);

		} catch (JSONException e) {
			this.activity.messageHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}
		return null;
	}

	protected final void onPostExecute(Object result) {
		if ((this.activity.items2 != null) && (this.activity.items2.size() != 0)) {
			this.activity.page++;
			// a full page may be followed by more
			if (((this.activity.items2.size() == 20))) {
				this.activity.listView.addFooterView(this.activity.footerView);
			}
			this.activity.adapter = new RepresentativeAdapter(this.activity, this.activity.items2);
			this.activity.listView.setAdapter(this.activity.adapter);
		}
		// The progress bar is hidden whether or not any results arrived.
		this.activity.progressBar.setVisibility(View.GONE);
		super.onPostExecute(result);
	}

	protected final void onPreExecute() {
		this.activity.progressBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	final RepresentativeActivity activity;
}
