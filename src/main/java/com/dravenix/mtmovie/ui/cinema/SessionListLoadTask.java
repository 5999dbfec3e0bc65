/*
 * Builds the activity's sessionGroups list for the session screen. For a logged-in user with
 * favourite cinemas, a group named "已收藏" comes first, holding those favourites that show the movie
 * on sessionDate. The movieInfo districts follow. onPostExecute puts the groups into a new
 * CinemaSessionListAdapter. movieInfo must be non-null, which SessionDateLoadTask checks before
 * starting this task.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.AsyncTask;
import android.view.View;

import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.CinemaDistrict;
import com.dravenix.mtmovie.util.MtimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

final class SessionListLoadTask extends AsyncTask<Integer, Void, Void> {

	private SessionListLoadTask(final MovieSessionActivity activity) {
		this.activity = activity;
	}

	SessionListLoadTask(final MovieSessionActivity activity, final byte unused) {
		this(activity);
	}
	private final MovieSessionActivity activity;
	@Override
	protected final Void doInBackground(final Integer... ids) {

		// A new list is made on each run, so groups from an earlier date are dropped.
		activity.sessionGroups = new ArrayList<CinemaDistrict>();
		
		// 查询常去影院
		activity.cinemaList = activity.movieInfo.getFavorites();
		boolean flag = activity.cinemaList != null && activity.cinemaList.size() > 0;
		// The favourite lookup runs only when favourites exist and the user is logged in.
		if (flag && MtimeUtils.initLoginState()) {
			activity.favoriteCinemas = new ArrayList<Cinema>();
			for (String cinemaId : activity.cinemaList) {
				try {
					// Each favourite cinema costs two requests: its detail, then its showtimes for
					// this movie and date.
					Cinema cinema = activity.api
							.getCinemaDetail(cinemaId);
					cinema.setCinemaId(cinemaId);
					List<?> sessions = activity.api
							.getCinemaShowtimes(cinemaId, activity.movieId,
									activity.sessionDate);
					cinema.setShowTimeCount(sessions.size());

					// Favourites with no showtimes for the date are left out.
					if (cinema.getShowTimeCount() != 0)
						activity.favoriteCinemas.add(cinema);

				} catch (JSONException e) {
					// A failure for one cinema sends message 0 to messageHandler and the loop
					// moves on to the next cinema.
					activity.messageHandler.sendEmptyMessage(0);
				}
			}
			flag = activity.favoriteCinemas != null
					&& activity.favoriteCinemas.size() > 0;
			// The favourites group is added only if at least one cinema was kept.
			if (flag) {
				CinemaDistrict fav = new CinemaDistrict();
				fav.setName("已收藏");
				fav.setCinemas(activity.favoriteCinemas);
				activity.sessionGroups.add(fav);
			}
		}

		List<CinemaDistrict> groups = activity.movieInfo.getDistricts();
		// Districts are added after the favourites group, so favourites stay at the top.
		if (groups != null && groups.size() > 0) {
			activity.sessionGroups.addAll(groups);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(final Void result) {
		super.onPostExecute(result);
		activity.loadingBar.setVisibility(View.GONE);
		// True whenever groups were built, even none, so the list always shows the current date.
		boolean hasGroups = activity.sessionGroups != null;
		if (hasGroups) {
			// A new adapter is made on each run, replacing the one from the previous date.
			activity.sessionAdapter = new CinemaSessionListAdapter(
					activity, activity, activity.sessionGroups);
			activity.sessionList.setAdapter(activity.sessionAdapter);
		}
	}

	@Override
	protected final void onPreExecute() {
		activity.loadingBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
}
