/*
 * Opens the movie-info screen for a tapped nearby cinema, passing only its id and name. The
 * expandable-list listeners also pass the address, phone and grade.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.model.Cinema;

final class NearbyCinemaItemClickListener implements AdapterView.OnItemClickListener {
  final CinemaListActivity activity;

  NearbyCinemaItemClickListener(CinemaListActivity paramCinemaListActivity) {
    activity = paramCinemaListActivity;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
    // The click position indexes listItems directly, so listItems must be the list the view was
    // built from.
    Cinema localCinema = (Cinema) activity.listItems.get(paramInt);
    Intent localIntent = new Intent();
    localIntent.setClass(activity, CinemaMovieInfoActivity.class);
    localIntent.putExtra("cinemaId", localCinema.getId());
    localIntent.putExtra("cinemaName", localCinema.getName());
    activity.startActivity(localIntent);
  }
}
