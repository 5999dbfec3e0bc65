/*
 * Switches the list to nearby mode: it stores "near" as the filter, updates the toggle for it and
 * reloads the data.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class NearCinemasClickListener implements View.OnClickListener {
  final CinemaListActivity activity;

  NearCinemasClickListener(CinemaListActivity paramCinemaListActivity) {
    activity = paramCinemaListActivity;
  }

  public final void onClick(View paramView) {
    activity.filterType = "near";
    activity.updateNearbyToggle(activity.filterType);
    activity.loadData();
  }
}
