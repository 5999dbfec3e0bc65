/*
 * Loads the cinema location list in the background and fills the region and district picker wheels
 * with it. pickerContainer is shown in onPreExecute and hidden in onPostExecute. The result is
 * kept in the activity's cinemas field.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.dravenix.mtmovie.widget.ArrayWheelAdapter;

import org.json.JSONException;

final class CityListTask extends AsyncTask<Object, Object, Object>{
	private final MapCinemaListActivity activity;

	CityListTask(final MapCinemaListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Delegates to the one-argument constructor. The byte value is not read.
	 */
	CityListTask(final MapCinemaListActivity activity, final byte unused) {
		this(activity);
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		// An already loaded list is reused, so running the task again skips the request.
		if (activity.cinemas == null) {
			try {
				activity.cinemas = activity.api.getCinemaLocations();

			} catch (JSONException e) {
				// A parse failure sends message 0 to uiHandler and leaves cinemas null, which
				// leads to the failure toast later.
				activity.uiHandler.sendEmptyMessage(0);
			}
		}
		return null;
	}
	@Override
	protected final void onPostExecute(final Object result) {
		activity.pickerContainer.setVisibility(View.GONE);
		// Counts as success only when the list is non-null and has at least one entry.
		boolean success = (activity.cinemas != null && activity.cinemas
				.size() > 0);
		if (success) {
			// buildRegionNames fills regionNames and districtNames, so it must run before the
			// adapters are built.
			MapCinemaListActivity.buildRegionNames(activity);
			activity.regionWheel.setAdapter(new ArrayWheelAdapter(
					activity.regionNames));
			activity.districtWheel.setAdapter(new ArrayWheelAdapter(
					activity.districtNames));
		} else {
			Toast.makeText(activity, "获取城市列表失败", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		activity.pickerContainer.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
}
