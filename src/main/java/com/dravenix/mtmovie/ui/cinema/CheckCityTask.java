/*
 * Checks in the background whether a located city name differs from the activity's current city.
 * If it does, onPostExecute stops location updates, stores the name in pendingCity and calls
 * showDialog(5).
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.AsyncTask;

import com.dravenix.mtmovie.model.City;

import org.json.JSONException;

final class CheckCityTask extends AsyncTask {
    final CinemaActivity activity;

    CheckCityTask(CinemaActivity cinemaActivity) {
        activity = cinemaActivity;
    }

    CheckCityTask(CinemaActivity cinemaActivity, byte ignored) {
        this(cinemaActivity);
    }

    // Returns the located city name when it differs from the current city, else null
    private String checkCity(String[] cityNames) {
        // Only the first element is read, and every 市 character is removed before the lookup.
        String city = cityNames[0].replace("市", "");
        // The city list is fetched once and cached on the activity. A JSONException only prints
        // its trace and leaves the list null.
        if (activity.cities == null)
            try {
                activity.cities = activity.api.getCinemaLocations();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        City found = activity.findCity(city);
        return found == null || found.getId() == activity.currentCity
                .getId() ? null : city;
    }

    protected final Object doInBackground(Object[] params) {
        return checkCity(new String[] {(String) params[0]});
    }

    protected final void onPostExecute(Object result) {
        String city = (String) result;
        if (city != null) {
            activity.locationProvider.disableLocation();
            activity.pendingCity = city;
            activity.showDialog(5);
        }
    }
}
