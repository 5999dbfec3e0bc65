/*
 * Loads cinema locations in the background for CinemaListActivity's city and district wheels.
 * onPreExecute shows the wheel container, and doInBackground fetches only while activity.cinemas
 * is null. onPostExecute hides the container again, then either builds the wheel data and both
 * adapters or shows a failure toast.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.dravenix.mtmovie.widget.ArrayWheelAdapter;

import org.json.JSONException;

final class CityListLoadTask extends AsyncTask {
	final CinemaListActivity activity;

	private CityListLoadTask(CinemaListActivity paramCinemaListActivity) {
		this.activity = paramCinemaListActivity;
	}

	/**
	 * The byte argument is ignored; this constructor only gives package code access to the private
	 * one.
	 */
	CityListLoadTask(CinemaListActivity paramCinemaListActivity, byte paramByte) {
		this(paramCinemaListActivity);
	}

	protected final Object doInBackground(Object[] params) {
		// Cinemas already loaded by an earlier run skip the network call, so executing the task
		// again reuses them.
		if (this.activity.cinemas == null) {
			try {
				this.activity.cinemas = this.activity.api.getCinemaLocations();
			} catch (JSONException localSocketTimeoutException) {
				// On failure cinemas stays null, and onPostExecute shows the toast.
				this.activity.uiHandler.sendEmptyMessage(0);
			}
		}
		return null;
	}

	protected final void onPostExecute(Object paramObject) {
		this.activity.wheelContainer.setVisibility(View.GONE);
		boolean bool = false;
		if (this.activity.cinemas != null) {
			int i = this.activity.cinemas.size();
			if (i > 0) {
				bool = true;
			}
		}
		if (bool) {
			// cityNames and districtNames are read on the next lines only after buildCityWheelData
			// has run over the loaded cinemas.
			CinemaListActivity.buildCityWheelData(this.activity);
			this.activity.cityWheel.setAdapter(new ArrayWheelAdapter(
					this.activity.cityNames));
			this.activity.districtWheel.setAdapter(new ArrayWheelAdapter(
					this.activity.districtNames));
		} else {
			Toast.makeText(this.activity, "获取城市列表失败", Toast.LENGTH_SHORT).show();
		}
		// The container is hidden before the branch, so it goes away on failure as well as on
		// success.
		super.onPostExecute(paramObject);
	}

	protected final void onPreExecute() {
		this.activity.wheelContainer.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
}
