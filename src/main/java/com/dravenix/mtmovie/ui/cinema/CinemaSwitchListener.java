/*
 * Confirm button of the city picker. It reads the name at the second wheel's current item. When
 * that name is non-empty and differs from the current city, it switches cityId, saves the city and
 * reloads the movie page. The dialog closes in every case.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.view.View;

import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.PrefsHelper;

final class CinemaSwitchListener implements android.view.View.OnClickListener {
	final CinemaActivity activity;
	final Dialog dialog;
	CinemaSwitchListener(final CinemaActivity cinemaActivity, final Dialog dialog1) {
		activity = cinemaActivity;
		dialog = dialog1;
	}

	@Override
	public final void onClick(final View v) {
		String city = activity.secondWheel.getAdapter()
				.getItem(activity.secondWheel.getCurrentItem());
		boolean selected = city != null && !"".equals(city);
		if (selected && activity.currentCity != null && !activity.currentCity.getName().equals(city)) {
			// A name that findCity cannot resolve leaves the city unchanged.
			City selectedCity = activity.findCity(city);
			if (selectedCity != null) {
				activity.currentCity = selectedCity;
				activity.cityId = selectedCity.getId();
				// The id goes to AppConfig.cityId and the city is saved before the list
				// reloads.
				AppConfig.cityId = activity.cityId;
				PrefsHelper.saveCity(activity, selectedCity);
				CinemaActivity.clearMoviePage(activity);
				activity.showMoviePage();
			}
		}
		dialog.dismiss();
	}
}
