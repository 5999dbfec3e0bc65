/*
 * Loads everything the movie detail screen shows in one background pass behind
 * activity.loadingBar. doInBackground fetches the detail into activity.movieInfo, then fills in
 * attitude and favorite state from further API calls, and onPostExecute hides the bar and calls
 * showMovieInfo. Any exception stops the remaining calls and sends message 0 to messageHandler;
 * showMovieInfo still runs with whatever movieInfo holds.
 */
package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.view.View;

import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MovieDataLoadTask extends AsyncTask<Object, Object, Object> {

	final MovieDetailActivity activity;

	private MovieDataLoadTask(final MovieDetailActivity activity) {
		this.activity = activity;
	}

	MovieDataLoadTask(final MovieDetailActivity activity, byte unused) {
		this(activity);
	}

	@Override
	protected Object doInBackground(final Object... params) {

		try {
			activity.movieInfo = activity.api.getMovieDetail(activity.movieId);
			// City movie ids are fetched once per process. The list is assigned before it is
			// filled and cleared again if filling fails, so a later load fetches it again.
			if (AppConfig.movieIds == null) {
				boolean filled = false;
				AppConfig.movieIds = new ArrayList<>();
				try {
					final City city = PrefsHelper.loadCity(activity);
					// This uses the city saved in preferences, not activity.cityId; an exception
					// here passes through the finally block to the outer catch.
					final List<Movie> mvs = activity.api.getCinemaChannel(city.getId()).getMovies();
					for (int i = 0; i < mvs.size(); i++) {
						AppConfig.movieIds.add(mvs.get(i).getId());
					}
					filled = true;
				} finally {
					if (!filled) {
						AppConfig.movieIds = null;
					}
				}
			}
			final Movie mv = activity.api.getMovieDynamic(activity.movieId);
			// The dynamic call gives the want-to-see attitude that movieInfo lacks.
			activity.movieInfo.setAttitude(mv.getAttitude());

			final Map<Integer, Integer> map = activity.api.getOnlineMovies(activity.cityId, activity.movieId);
			// The map's keys are Integers, so the id goes through Integer.valueOf before the
			// lookup; a null map counts as not favorite.
			if ((activity.movieInfo != null) && (map != null)
					&& map.containsKey(Integer.valueOf(activity.movieId))) {

				activity.movieInfo.setFavorite(true);
			} else {
				activity.movieInfo.setFavorite(false);
			}

			final List<Movie> cityMovies = activity.api.getCinemaChannel(activity.cityId).getMovies();
			if ((activity.movieInfo != null)
					&& ((cityMovies != null) && (cityMovies.size() > 0))) {
				for (Movie cityMovie : cityMovies) {
					// Ids are compared as strings; a match in the current city's cinema list also
					// marks the movie through markFavorite.
					if (String.valueOf(cityMovie.getId()).equals(activity.movieId)) {
						activity.movieInfo.markFavorite();
					}
				}
			}

		} catch (Exception e) {
			activity.messageHandler.sendEmptyMessage(0);
		}
		return null;

	}

	@Override
	protected void onPostExecute(final Object result) {
		activity.loadingBar.setVisibility(View.GONE);
		MovieDetailActivity.showMovieInfo(activity);
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		activity.loadingBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
}
