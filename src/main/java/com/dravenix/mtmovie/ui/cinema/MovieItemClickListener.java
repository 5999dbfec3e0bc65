/*
 * Click handler for the film area of one MovieListAdapter row. It holds that row's CinemaMovie and
 * opens MovieDetailActivity with the movie's id as the "movieId" extra.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.MovieDetailActivity;
import com.dravenix.mtmovie.model.CinemaMovie;

final class MovieItemClickListener
  implements View.OnClickListener
{
	final MovieListAdapter adapter;
	final CinemaMovie movie;

	MovieItemClickListener(MovieListAdapter paramMovieListAdapter, CinemaMovie movie)
	{
		this.adapter = paramMovieListAdapter;
		// getView builds a new listener on each bind, so a recycled row opens the film it now
		// shows, not the one it first showed.
		this.movie = movie;
	}

	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this.adapter.activity, MovieDetailActivity.class);
		localIntent.putExtra("movieId", this.movie.getMovieId());
		this.adapter.activity.startActivity(localIntent);
	}
}
