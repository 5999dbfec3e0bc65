/*
 * Background job that loads the city's grouped cinemas and its online cinema list into the
 * activity. It sends handler what 1 when either districts or favorites is non-empty, and what 0
 * otherwise, including when nothing was loaded.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Message;

final class CinemaGroupLoadRunnable implements Runnable {
  final CinemaListActivity activity;

  CinemaGroupLoadRunnable(CinemaListActivity paramCinemaListActivity) {
    activity = paramCinemaListActivity;
  }

  public final void run() {
    try {
      activity.cinemaGroup = activity.api.getCinemaAll(activity.cityId);
      activity.listData = activity.api.getOnlineCinemasByCity(activity.cityId);
    } catch (Exception localException) {
      // The failure is reported on uiHandler but the run continues. cinemaGroup is not reset here,
      // so it keeps whatever it held before the call.
      activity.uiHandler.sendEmptyMessage(0);
    }
    if (activity.cinemaGroup != null) {
      if (((activity.cinemaGroup.getDistricts() != null) && (activity.cinemaGroup.getDistricts().size() != 0)) || ((activity.cinemaGroup.getFavorites() != null) && (activity.cinemaGroup.getFavorites().size() != 0))) {
        Message localMessage2 = new Message();
        localMessage2.what = 1;
        activity.handler.sendMessage(localMessage2);
        return;
      }
      Message localMessage3 = new Message();
      localMessage3.what = 0;
      activity.handler.sendMessage(localMessage3);
      return;
    }
    Message localMessage4 = new Message();
    localMessage4.what = 0;
    activity.handler.sendMessage(localMessage4);
  }
}
