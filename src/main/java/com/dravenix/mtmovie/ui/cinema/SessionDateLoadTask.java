/*
 * Loads a movie's showtime detail for the date in params[0] and stores it in the activity's
 * movieInfo. When the load works, it shows the movie info and then starts SessionListLoadTask to
 * build the cinema groups. loadingBar is visible while this runs.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONException;

final class SessionDateLoadTask extends AsyncTask<String, Void, Void> {

	private final MovieSessionActivity activity;

	SessionDateLoadTask(final MovieSessionActivity activity) {
		this.activity = activity;
	}

	/**
	 * Delegates to the one-argument constructor. The byte value is not read.
	 */
	SessionDateLoadTask(final MovieSessionActivity activity, final byte unused) {
		this(activity);
	}

	private Void loadSessions(final String... params) {
		try {
			// sessionDate is stored before the request so that SessionListLoadTask later queries
			// the same date.
			activity.sessionDate = params[0];
			activity.movieInfo = activity.api.getMovieShowtimeDetail(
					Integer.parseInt(activity.movieId), params[0],
					String.valueOf(activity.cityId), activity.isMovieTicket);
		} catch (JSONException e) {
			// Clearing movieInfo on a parse failure stops onPostExecute from going on.
			activity.movieInfo = null;
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final Void doInBackground(final String... params) {
		return loadSessions(params);
	}

	@Override
	protected final void onPostExecute(final Void result) {
		activity.loadingBar.setVisibility(View.GONE);
		// A parse failure clears movieInfo. The session list task starts only when
		// movieInfo is non-null, after showMovieInfo.
		if (activity.movieInfo != null) {
			MovieSessionActivity.showMovieInfo(activity);
			new SessionListLoadTask(activity, (byte) 0).execute(0);
		}
	}

	@Override
	protected final void onPreExecute() {
		activity.loadingBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
}
