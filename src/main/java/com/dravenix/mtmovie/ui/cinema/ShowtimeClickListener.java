/*
 * Click handler for the show-time area of a film row. It opens CinemaMovieInfoDetailActivity with
 * the current day offset, the cinema's id and name, and the film's id, name, type, grade, length
 * and image.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.model.CinemaMovie;

final class ShowtimeClickListener
  implements View.OnClickListener
{
	final String movieId;
	final MovieListAdapter adapter;
	final CinemaMovie movie;

	ShowtimeClickListener(MovieListAdapter paramMovieListAdapter, String movieId, CinemaMovie movie)
	{
		this.adapter = paramMovieListAdapter;
		this.movieId = movieId;
		this.movie = movie;
	}

	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this.adapter.activity, CinemaMovieInfoDetailActivity.class);
		// dayOffset is read at click time, so the detail screen gets the date shown now, not the
		// one shown when the row was bound.
		localIntent.putExtra("pos", adapter.activity.dayOffset);
		localIntent.putExtra("cinemaId", this.adapter.activity.cinemaId);
		localIntent.putExtra("movieId", this.movieId);
		localIntent.putExtra("movieName", this.movie.getName());
		localIntent.putExtra("movieType", this.movie.getType());
		// The grade is sent as the raw rating value, not split into whole and decimal strings as
		// the cinema grade is.
		localIntent.putExtra("movieGrade", this.movie.getRating());
		localIntent.putExtra("movieLength", this.movie.getLength());
		localIntent.putExtra("movieImage", this.movie.getImage());
		localIntent.putExtra("cinemaName", adapter.activity.cinemaName);
		adapter.activity.startActivity(localIntent);
	}
}
