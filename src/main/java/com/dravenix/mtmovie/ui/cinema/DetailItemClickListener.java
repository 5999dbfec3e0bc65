/*
 * Handles taps on the detail screen's header list, and every path passes cinemaId and cinema_name
 * through startActivityIfOnline. Row 0 opens CinemaDetailActivity along with the e-ticket flag.
 * Any other row opens EticketActivity when a login state is present and LoginActivity otherwise.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.LoginActivity;
import com.dravenix.mtmovie.util.MtimeUtils;

final class DetailItemClickListener implements AdapterView.OnItemClickListener {
	final MovieSessionDetailActivity activity;

	DetailItemClickListener(MovieSessionDetailActivity paramMovieSessionDetailActivity) {
	activity = paramMovieSessionDetailActivity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent localIntent = new Intent();
		localIntent.putExtra("cinemaId", activity.cinemaId);
		localIntent.putExtra("cinema_name", activity.cinemaName);
		if (position == 0){
			localIntent.putExtra("movieIsEticket", activity.eTicket);
			MtimeUtils.startActivityIfOnline(activity, CinemaDetailActivity.class, localIntent);
		} else {
			if (!MtimeUtils.initLoginState()){
				MtimeUtils.startActivityIfOnline(activity, LoginActivity.class, localIntent);
			} else {
				MtimeUtils.startActivityIfOnline(activity, EticketActivity.class, localIntent);			
			}
		}
	}
}
