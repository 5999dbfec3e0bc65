/*
 * Loads showtimes for one cinema and movie on three dates in the background, writing them into the
 * activity's today, tomorrow and day-after fields. onPreExecute hides the session list behind the
 * progress bar, and onPostExecute swaps them back. onPostExecute then shows a toast when today's
 * result is null, or draws the selected day through showSelectedDate. Data reaches the UI only
 * through the activity's fields, because the task result is always null.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

final class SessionDataLoadTask extends AsyncTask {
	final MovieSessionDetailActivity activity;

	SessionDataLoadTask(MovieSessionDetailActivity paramMovieSessionDetailActivity) {
		this.activity = paramMovieSessionDetailActivity;
	}

	/**
	 * The byte argument is ignored; this form only forwards to the one-argument constructor.
	 */
	SessionDataLoadTask(MovieSessionDetailActivity paramMovieSessionDetailActivity, byte marker) {
		this(paramMovieSessionDetailActivity);
	}

	// loads the showtimes of the three selectable days
	private Void loadSessionData() {
		// Days load in order. An exception, such as a non-numeric movieId, stops the remaining
		// loads and leaves their fields as they were. strings needs at least three entries.
		try {
			this.activity.todaySchedule = this.activity.api.getShowTimesByCinemaDate(this.activity.cinemaId, Integer.parseInt(this.activity.movieId), this.activity.strings[0]);
			this.activity.tomorrowSchedule = this.activity.api.getShowTimesByCinemaDate(this.activity.cinemaId, Integer.parseInt(this.activity.movieId), this.activity.strings[1]);
			this.activity.dayAfterSchedule = this.activity.api.getShowTimesByCinemaDate(this.activity.cinemaId, Integer.parseInt(this.activity.movieId), this.activity.strings[2]);
			return null;
		} catch (Exception localException) {
			localException.printStackTrace();
			return null;
		}
	}

	protected final Object doInBackground(Object[] params) {
		return loadSessionData();
	}

	protected final void onPostExecute(Object paramObject) {
		super.onPostExecute((Void) paramObject);
		// Only today's schedule decides between the toast and drawing the selected day.
		if (this.activity.todaySchedule == null) {
			Toast.makeText(this.activity, "\u6ca1\u6709\u76f8\u5173\u4fe1\u606f", Toast.LENGTH_SHORT).show();
		} else {
			MovieSessionDetailActivity.showSelectedDate(this.activity);
		}
		// The list and progress bar are restored on both branches, so a failed load still removes
		// the spinner.
		this.activity.sessionListView.setVisibility(View.VISIBLE);
		this.activity.progressBar.setVisibility(View.GONE);
	}

	protected final void onPreExecute() {
		this.activity.sessionListView.setVisibility(View.GONE);
		this.activity.progressBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
}
