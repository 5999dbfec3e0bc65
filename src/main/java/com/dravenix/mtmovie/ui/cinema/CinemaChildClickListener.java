/*
 * Opens the movie-info screen for a cinema picked from the two-level list. The group and child
 * positions pick a cinema from the activity's nearbyCinemas, and the intent carries its id, name,
 * address, phone and rating split into two digits.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.CinemaDistrict;

final class CinemaChildClickListener implements ExpandableListView.OnChildClickListener {
  final CinemaListActivity activity;

  CinemaChildClickListener(CinemaListActivity paramCinemaListActivity) {
    activity = paramCinemaListActivity;
  }

  public final boolean onChildClick(ExpandableListView paramExpandableListView, View paramView, int paramInt1, int paramInt2, long paramLong) {
    // The group position indexes nearbyCinemas and the child position indexes that district's
    // cinemas, so nearbyCinemas must be in the order the list shows.
    Cinema localCinema = (Cinema) ((CinemaDistrict) activity.nearbyCinemas.get(paramInt1)).getCinemas().get(paramInt2);

    activity.launchIntent = new Intent();
    activity.launchIntent.setClass(activity, CinemaMovieInfoActivity.class);
    activity.launchIntent.putExtra("cinemaId", localCinema.getId());
    activity.launchIntent.putExtra("cinemaName", localCinema.getName());
    activity.launchIntent.putExtra("cinemaAddr", localCinema.getAddress());
    Intent localIntent1 = activity.launchIntent;
    double d1 = localCinema.getRating();
    if (d1 < 0.0D)
      d1 = 0.0D;
    // The rating is rounded to one decimal and split into a whole digit and a tenth digit. For
    // 7.86, round(78.6) is 79, so cinemaGradeL is 7 here and cinemaGradeR is 9 below; a negative
    // rating counts as 0.
    localIntent1.putExtra("cinemaGradeL", String.valueOf(Math.round(10.0D * d1) / 10L));
    Intent localIntent2 = activity.launchIntent;
    double d2 = localCinema.getRating();
    if (d2 < 0.0D)
      d2 = 0.0D;
    localIntent2.putExtra("cinemaGradeR", String.valueOf(Math.round(10.0D * d2) % 10L));
    activity.launchIntent.putExtra("cinemaTel", localCinema.getTel());
    activity.startActivity(activity.launchIntent);
    // Returning false reports the click as not consumed.
    return false;
  }
}
