/*
 * Runs the two outcomes of the city prompt on the activity's handler. A what of 0, sent by
 * OkMessageListener, switches to pendingCity, saves it and reloads the movie page. A what of 1,
 * sent by CancelMessageListener, keeps currentCity. Both cases turn off location updates and set
 * AppConfig.locationChecked, and any other what value does nothing.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Handler;
import android.os.Message;

import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.PrefsHelper;

final class CinemaHandler extends Handler {
	final CinemaActivity activity;
	CinemaHandler(final CinemaActivity cinemaActivity) {
		super();
		activity = cinemaActivity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		boolean flag;
		switch (msg.what) {
			case 0: {
				activity.currentCity = activity.findCity(activity.pendingCity);
				activity.cityId = activity.currentCity.getId();
				// AppConfig.cityId is a static copy that has to match activity.cityId, so both are
				// updated together.
				AppConfig.cityId = activity.cityId;
				flag = true;
				// The button text changes only when pendingCity is non-empty.
				if (activity.pendingCity == null || "".equals(activity.pendingCity)) {
					flag = false;
				}
				if (flag) {
					activity.cityButton.setText(activity.pendingCity);
				}
				AppConfig.locationChecked = true;
				CinemaActivity.clearMoviePage(activity);
				activity.showMoviePage();
				activity.locationProvider.disableLocation();
				PrefsHelper.saveCity(activity, activity.currentCity);
			}
			break;

			case 1: {
				activity.locationProvider.disableLocation();

				AppConfig.locationChecked = true;
				activity.cityId = activity.currentCity.getId();
				flag = true;
				// When the current city has no name, the button keeps its old text.
				String s = activity.currentCity.getName();
				if (s == null || "".equals(s)) {
					flag = false;
				}
				if (flag) {
					activity.cityButton.setText(activity.currentCity.getName());
				}
				break;
			}
		}
	}
}
