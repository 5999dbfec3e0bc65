/*
 * Background job for nearby mode. It fetches cinemas near the located longitude and latitude plus
 * the city's online list, then copies ticket and e-ticket flags onto the nearby cinemas by
 * matching id. It sends handler what 2 when any nearby cinema remains, otherwise what 3.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Message;

import com.dravenix.mtmovie.model.Cinema;

final class NearbyCinemaLoadRunnable implements Runnable {
  final CinemaListActivity activity;

  NearbyCinemaLoadRunnable(CinemaListActivity paramCinemaListActivity) {
    activity = paramCinemaListActivity;
  }

  public final void run() {
    Message localMessage1 = new Message();
    try {
      // Longitude is passed before latitude in this call.
      activity.listItems = activity.api.getNearbyCinemas(activity.cityId, activity.locatedLon, activity.locatedLat);
      activity.listData = activity.api.getOnlineCinemasByCity(activity.cityId);
      // Flags are copied only when both lists are non-empty. Each nearby cinema is checked against
      // every online entry, so a later duplicate id wins.
      if ((activity.listItems != null) && (activity.listItems.size() > 0) && (activity.listData != null) && (activity.listData.size() > 0))
        for (int j = 0; j < activity.listItems.size(); j++) {
          Cinema localCinema = (Cinema) activity.listItems.get(j);
          for (int k = 0; k < activity.listData.size(); k++) {
            Cinema localCinema2 = (Cinema) activity.listData.get(k);
            if (localCinema.getId().equals(localCinema2.getId())) {
              localCinema.setTicket(localCinema2.isTicket());
              localCinema.setETicket(localCinema2.isETicket());
            }
          }
        }
    } catch (Exception localException) {
      // After a failure, listItems is cleared, so the empty result 3 is sent below.
      activity.listItems = null;
      activity.uiHandler.sendEmptyMessage(0);
    }
    if ((activity.listItems != null) && (activity.listItems.size() > 0)) {
      localMessage1.what = 2;
      activity.handler.sendMessage(localMessage1);
      return;
    }
    localMessage1.what = 3;
    activity.handler.sendMessage(localMessage1);
  }
}
