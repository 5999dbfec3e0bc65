/*
 * Holds the views of one upcoming-movie row so ComingMovieListAdapter can rebind a recycled row
 * without looking them up again. The byte constructor only exposes the private one.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.widget.ImageView;
import android.widget.TextView;

final class ComingMovieViewHolder {
    final CinemaActivity activity;
    TextView actorView;
    TextView dayView;
    TextView directorView;
    TextView monthView;
    ImageView poster;
    TextView title;

    private ComingMovieViewHolder(CinemaActivity cinemaActivity) {
        activity = cinemaActivity;
    }

    ComingMovieViewHolder(CinemaActivity cinemaActivity, byte ignored) {
        this(cinemaActivity);
    }
}
