/*
 * View cache for one film row in MovieListAdapter, filled once when the row is inflated and kept
 * as the row's tag.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.widget.ImageView;
import android.widget.TextView;

final class MovieViewHolder
{
	ImageView flagIcon;
	TextView gradeDecimalText;
	TextView gradeIntText;
	TextView genreText;
	TextView infoText;
	TextView nameText;
	ImageView posterView;
	final CinemaMovieInfoActivity activity;
	private MovieViewHolder(CinemaMovieInfoActivity paramCinemaMovieInfoActivity)
	{
		this.activity = paramCinemaMovieInfoActivity;
	}

	/**
	 * The byte argument is unused; this constructor only exposes the private one to
	 * MovieListAdapter, which passes 0.
	 */
	MovieViewHolder(CinemaMovieInfoActivity paramCinemaMovieInfoActivity, byte paramByte)
	{
		this(paramCinemaMovieInfoActivity);
	}
}
