/*
 * Click handler that asks the activity to show its managed dialog with id 2; the activity's dialog
 * creation decides what that dialog is.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class FilterDialogClickListener implements View.OnClickListener {
  final CinemaListActivity activity;

  FilterDialogClickListener(CinemaListActivity paramCinemaListActivity) {
    activity = paramCinemaListActivity;
  }

  public final void onClick(View paramView) {
    activity.showDialog(2);
  }
}
