/*
 * Pull-to-refresh handler for the cinema list. With no connection it shows a short "network
 * unavailable" toast and ends the refresh at once. With a connection it records the refresh time
 * in the "mtime.mtmovie" preferences and starts RefreshCinemasTask to reload the list.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.NetworkState;
import com.dravenix.mtmovie.widget.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CinemaRefreshListener implements PullToRefreshListView.OnRefreshListener {
	final CinemaActivity activity;
	CinemaRefreshListener(final CinemaActivity cinemaActivity) {
		activity = cinemaActivity;
	}

	@Override
	public final void onRefresh() {
		// checkNetworkState updates the static NetworkState.connected flag, which is read on the
		// next line.
		NetworkState.checkNetworkState(activity);
		if (!(NetworkState.connected)) {
			Toast.makeText(activity.getApplicationContext(), "当前网络不可用", Toast.LENGTH_SHORT).show();
			// No task runs in this branch, so the pull indicator has to be ended here.
			activity.cinemaListView.onRefreshComplete();
		} else {
			Context context = activity;
			// Saved as month, day, hour and minute text, with no year, under
			// AppConfig.movieComingRefreshedTimeKey.
			SimpleDateFormat simpledateformat = new SimpleDateFormat("MM月dd日 HH:mm");
			String date = simpledateformat.format(new Date(System.currentTimeMillis()));
			SharedPreferences sharedpreferences = context.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE);
			android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString(AppConfig.movieComingRefreshedTimeKey, date);
			editor.commit();
			new RefreshCinemasTask(activity, (byte) 0).execute(new Integer[]{0});
		}
	}
}
