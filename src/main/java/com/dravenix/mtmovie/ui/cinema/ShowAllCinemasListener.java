/*
 * Switches the list to all-cinemas mode: it stores "all" as the filter, updates the toggle and
 * rebinds the activity's listeners instead of reloading data here.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class ShowAllCinemasListener implements View.OnClickListener {
  final CinemaListActivity activity;

  ShowAllCinemasListener(CinemaListActivity paramCinemaListActivity) {
    activity = paramCinemaListActivity;
  }

  public final void onClick(View paramView) {
    activity.filterType = "all";
    activity.updateNearbyToggle(activity.filterType);
    activity.bindListeners();
  }
}
