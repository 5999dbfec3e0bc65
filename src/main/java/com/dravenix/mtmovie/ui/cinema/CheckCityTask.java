package com.dravenix.mtmovie.ui.cinema;

import android.os.AsyncTask;

import org.json.JSONException;

final class CheckCityTask extends AsyncTask {
    final CinemaActivity activity;

    private CheckCityTask(CinemaActivity cinemaActivity) {
        activity = cinemaActivity;
    }

    CheckCityTask(CinemaActivity cinemaActivity, byte ignored) {
        this(cinemaActivity);
    }

    // Returns the located city name when it differs from the current city, else null
    private String checkCity(String[] cityNames) {
        // Every "市" is removed, so a located name ending in 市 matches the bare city name.
        String city = cityNames[0].replace("市", "");
        // Cities load on first use; after a JSONException the list stays null.
        if (activity.cities == null)
            try {
                activity.cities = activity.dataManager.getCities();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        return activity.findCity(city).getId() == activity.currentCity
                .getId() ? null : city;
    }

    protected final Object doInBackground(Object[] params) {
        return checkCity((String[]) params);
    }

    protected final void onPostExecute(Object result) {
        String city = (String) result;
        // A non-null result stops location updates and keeps the name in pendingCity for dialog 5.
        if (city != null) {
            activity.locationProvider.disableLocation();
            activity.pendingCity = city;
            activity.showDialog(5);
        }
    }
}
