/*
 * Handles location results for the cinema list. what 0 shows a short failure toast, what 1 loads
 * the data and then turns location off, and any other code is ignored.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class LocationResultHandler extends Handler {
  final CinemaListActivity activity;

  LocationResultHandler(CinemaListActivity paramCinemaListActivity) {
    activity = paramCinemaListActivity;
  }

  public final void handleMessage(Message paramMessage) {
    switch (paramMessage.what) {
    default:
      return;
    case 0:
      Toast.makeText(activity, "定位失败", Toast.LENGTH_SHORT).show();
      return;
    // Case 1 falls out of the switch to the two calls below.
    case 1:
    }
    activity.loadData();
    activity.cellLocator.disableLocation();
  }
}
