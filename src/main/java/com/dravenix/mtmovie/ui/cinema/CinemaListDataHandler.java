/*
 * Reacts to the cinema list screen's load results. Codes 0 and 3 show a failure toast and hide the
 * matching progress view, code 2 binds the nearby list adapter, and code 1 builds the grouped
 * list. For code 1 it puts a favorites group first, built by fetching each favorite cinema's
 * detail and movies. It then appends every district from cinemaGroup and binds a new
 * CinemaExpandableAdapter over the combined list. The worker must set the activity fields before
 * it sends the message.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.CinemaDistrict;
import com.dravenix.mtmovie.model.CinemaMovie;
import com.dravenix.mtmovie.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

final class CinemaListDataHandler extends Handler {
  final CinemaListActivity activity;

  CinemaListDataHandler(CinemaListActivity paramCinemaListActivity) {
    activity = paramCinemaListActivity;
  }

  public final void handleMessage(Message paramMessage) {
    switch (paramMessage.what) {
    case 0:
      Toast.makeText(activity, "获取全部影院失败", Toast.LENGTH_LONG).show();
      activity.expandProgress.setVisibility(View.GONE);
      break;
    case 1:
      activity.nearbyCinemas = new ArrayList();
      // Favorites are cinema id strings, and each one costs a detail request and a movie request
      // made inside this handler.
      activity.cityCinemas = activity.cinemaGroup.getFavorites();
      if ((activity.cityCinemas != null) && (activity.cityCinemas.size() != 0)) {
        // locating is set only when there are favorites.
        activity.locating = true;
        activity.groupedCinemas = new ArrayList();
        Object localObject = new Cinema();
        for (int k = 0; k < activity.cityCinemas.size(); k++) {
          // Reset before each try, so a cinema whose detail fetch throws is skipped instead of
          // re-adding the previous one. If only the movie fetch throws, the cinema is still added
          // without counts.
          localObject = null;
          try {
            localObject = activity.api.getCinemaDetail((String) activity.cityCinemas.get(k));
            ((Cinema) localObject).setId((String) activity.cityCinemas.get(k));
            List localList = activity.api.getCinemaMovies((String) activity.cityCinemas.get(k), DateUtil.getNextDays(1)[0]);
            if ((localList != null) && (localList.size() != 0)) {
              ((Cinema) localObject).setMovieCount(localList.size());
              int l = 0;
              // Show times are counted from comma-separated time strings: movies with
              // "10:00,13:00" and "15:30" give a count of 3.
              for (int i1 = 0; i1 < localList.size(); i1++)
                l += ((CinemaMovie) localList.get(i1)).getTimes().split(",").length;
              ((Cinema) localObject).setShowTimeCount(l);
            }
          } catch (JSONException localJSONException) {
            activity.uiHandler.sendEmptyMessage(0);
          }
          if (localObject != null)
            activity.groupedCinemas.add(localObject);
        }
        // groupedCinemas was just created, so the favorites group is added whenever favorites
        // exist, even when every fetch failed and the group is empty.
        if (activity.groupedCinemas != null) {
          CinemaDistrict localCinemaGroup2 = new CinemaDistrict();
          localCinemaGroup2.setName("我收藏的电影院");
          localCinemaGroup2.setCinemas(activity.groupedCinemas);
          activity.nearbyCinemas.add(localCinemaGroup2);
        }
      }
      // Districts follow the favorites group, so favorites are group 0 when present.
      activity.nearbyCinemas.addAll(activity.cinemaGroup.getDistricts());
      CinemaExpandableAdapter localCinemaExpandableAdapter = new CinemaExpandableAdapter(activity, activity, activity.nearbyCinemas);
      activity.expandableList.setAdapter(localCinemaExpandableAdapter);
      activity.expandProgress.setVisibility(View.GONE);
      break;
    case 2:
      NearbyCinemaListAdapter localCinemaListAdapter2 = new NearbyCinemaListAdapter(activity, activity);
      activity.listView.setAdapter(localCinemaListAdapter2);
      activity.listProgress.setVisibility(View.GONE);
      break;
    case 3:
      Toast.makeText(activity, "获取附近影院失败", Toast.LENGTH_LONG).show();
      activity.listProgress.setVisibility(View.GONE);
      break;
    default:
      break;
    }
    super.handleMessage(paramMessage);
  }
}
