/*
 * Opens the map view of cinemas for the current city and located coordinates. It passes "all" when
 * the region button is selected and "near" otherwise, and keeps the intent in the activity's
 * launchIntent.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

final class MapButtonClickListener implements View.OnClickListener {
  final CinemaListActivity activity;

  MapButtonClickListener(CinemaListActivity paramCinemaListActivity) {
    activity = paramCinemaListActivity;
  }

  public final void onClick(View paramView) {
    String str = activity.regionButton.isSelected() ? "all" : "near";
    activity.launchIntent = new Intent();
    activity.launchIntent.setClass(activity, MapCinemaListActivity.class);
    activity.launchIntent.putExtra("locationId", activity.cityId);
    activity.launchIntent.putExtra("geoLatitude", activity.locatedLat);
    activity.launchIntent.putExtra("geoLongitude", activity.locatedLon);
    activity.launchIntent.putExtra("nearOrAll", str);
    activity.startActivity(activity.launchIntent);
  }
}
