/*
 * Click handler for one nearby-cinema row. It builds an intent for CinemaMovieInfoActivity with
 * the cinema's id, name, address, two-part grade, phone and coordinates, stores it in the
 * activity's launchIntent field and starts it.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.model.Cinema;

final class NearbyCinemaRowClickListener
  implements View.OnClickListener
{
  final Cinema cinema;
  final NearbyCinemaListAdapter adapter;

  NearbyCinemaRowClickListener(NearbyCinemaListAdapter paramCinemaListAdapter2, Cinema paramCinema)
  {
    this.adapter = paramCinemaListAdapter2;
    this.cinema = paramCinema;
  }

  public final void onClick(View paramView)
  {
    // The intent is kept on the activity rather than in a local, so the activity afterwards holds
    // the last intent launched.
    this.adapter.activity.launchIntent = new Intent();
    this.adapter.activity.launchIntent.setClass(this.adapter.activity, CinemaMovieInfoActivity.class);
    this.adapter.activity.launchIntent.putExtra("cinemaId", this.cinema.getId());
    this.adapter.activity.launchIntent.putExtra("cinemaName", this.cinema.getName());
    this.adapter.activity.launchIntent.putExtra("cinemaAddr", this.cinema.getAddress());
    Intent localIntent = this.adapter.activity.launchIntent;
    double m;
    // A negative grade is sent as 0. The whole part goes in "cinemaGradeL" and the rounded first
    // decimal in "cinemaGradeR", both as strings: 7.4 gives "7" and "4".
    if (this.cinema.getRating() < 0)
    	m = 0;
    else
    	m = this.cinema.getRating();
    localIntent.putExtra("cinemaGradeL", String.valueOf(Math.round(m * 10) / 10));
    Intent localIntent1 = this.adapter.activity.launchIntent;
    
    double i1;
    if (this.cinema.getRating() < 0)
    	i1 = 0;
    else
    	i1 = this.cinema.getRating();
    // n is already a whole number from 0 to 9; the extra round only turns it into a long, so "4"
    // is sent rather than "4.0".
    double n = Math.round(i1 * 10) % 10;
    localIntent1.putExtra("cinemaGradeR", String.valueOf(Math.round(n)));
    this.adapter.activity.launchIntent.putExtra("cinemaTel", this.cinema.getTel());
    // Coordinates go in as doubles under the capitalised "Latitude" and "Longitude" keys, and the
    // receiving activity must read them with that exact spelling.
    this.adapter.activity.launchIntent.putExtra("Latitude", this.cinema.getLatitude());
    this.adapter.activity.launchIntent.putExtra("Longitude", this.cinema.getLongitude());
    this.adapter.activity.startActivity(this.adapter.activity.launchIntent);
  }
}
