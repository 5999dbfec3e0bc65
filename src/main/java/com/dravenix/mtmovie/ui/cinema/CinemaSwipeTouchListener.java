/*
 * Turns touches on the movie header into navigation. The x positions of the press and the release
 * are kept in pageSize and pageIndex. A move of more than 150 pixels steps the shared static
 * selectedIndex back or forward and calls changeSelectedMovie, and a shorter move opens
 * MovieSessionActivity for the shown movie.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dravenix.mtmovie.util.AppConfig;

final class CinemaSwipeTouchListener implements android.view.View.OnTouchListener {
	final CinemaActivity activity;
	CinemaSwipeTouchListener(final CinemaActivity cinemaActivity) {
		activity = cinemaActivity;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {

		// Only the press and the release are consumed. Returning true on the press is what lets
		// the release reach this listener, while moves return false.
		boolean consumed = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.pageSize = (int) event.getX();
			consumed = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.pageIndex = (int) event.getX();
			consumed = true;

			// a swipe to the right goes to the previous movie
			if ((activity.pageIndex - activity.pageSize) > 150) {
				// Example: a press at 300 and a release at 480 give 180, which is more than 150,
				// so index 2 becomes 1 unless the index was already 0.
				if (CinemaActivity.selectedIndex == 0) {
					Toast.makeText(activity.getApplicationContext(), "第一部影片", Toast.LENGTH_SHORT)
							.show();
				} else {
					CinemaActivity.previousIndex = CinemaActivity.selectedIndex;
					AppConfig.selectedMovieIndex = --CinemaActivity.selectedIndex;
					CinemaActivity.changeSelectedMovie(activity);
				}
			} else if ((activity.pageSize - activity.pageIndex) > 150) {// a swipe to the left goes to the next movie

				if (CinemaActivity.selectedIndex == activity.movieList.size() - 1) {
					Toast.makeText(activity.getApplicationContext(), "最后一部影片", Toast.LENGTH_SHORT)
							.show();
				} else {
					CinemaActivity.previousIndex = CinemaActivity.selectedIndex;
					AppConfig.selectedMovieIndex = ++CinemaActivity.selectedIndex;
					CinemaActivity.changeSelectedMovie(activity);
				}
			} else {
				// A move of 150 pixels or less in either direction counts as a tap, and the extras
				// ask for the session view with movieTicket false.
				Intent movieDetail = new Intent();
				movieDetail.setClass(activity, com.dravenix.mtmovie.ui.cinema.MovieSessionActivity.class);
				movieDetail.putExtra("selMovieId", activity.movieIdString);
				movieDetail.putExtra("image", activity.posterUrl);
				movieDetail.putExtra("movieTicket", false);
				activity.startActivity(movieDetail);
			}
		}
		return consumed;
	}
}
