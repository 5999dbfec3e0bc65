/*
 * Fetches the city list once, caches it on the activity, and feeds the two wheels from it.
 * wheelContainer is visible while loading and hidden again afterwards. buildCityLists runs before
 * cityNames and districtNames are read for the wheel adapters.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravenix.mtmovie.widget.ArrayWheelAdapter;

import org.json.JSONException;

final class LoadCitiesTask extends AsyncTask<Object, Object, Object> {
    final CinemaActivity activity;

    LoadCitiesTask(CinemaActivity cinemaActivity) {
        activity = cinemaActivity;
    }

    LoadCitiesTask(CinemaActivity cinemaActivity, byte ignored) {
        this(cinemaActivity);
    }

    protected final Object doInBackground(Object[] params) {
        // A cached list skips the network call. A JSONException posts message 0 to messageHandler
        // and leaves cities null, which leads to the failure toast.
        if (activity.cities == null)
            try {
                activity.cities = activity.api.getCinemaLocations();
            } catch (JSONException e) {
                activity.messageHandler.sendEmptyMessage(0);
            }
        return null;
    }

    protected final void onPostExecute(Object result) {
        activity.wheelContainer.setVisibility(View.GONE);
        if ((activity.cities != null) && (activity.cities.size() > 0)) {
            CinemaActivity.buildCityLists(activity);
            activity.firstWheel
                    .setAdapter(new ArrayWheelAdapter(
                            activity.cityNames));
            activity.secondWheel
                    .setAdapter(new ArrayWheelAdapter(
                            activity.districtNames));
        } else {
            Toast.makeText(activity, "获取城市列表失败", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    protected final void onPreExecute() {
        activity.wheelContainer.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
