/*
 * Mirrors NextMovieListener: it steps currentMovieIndex back unless it is at 0, posts the newly
 * current movie to movieHandler to redraw the page, and always sends message 0 to
 * autoScrollHandler.
 */
package com.dravenix.mtmovie;

import android.os.Message;
import android.view.View;

import com.dravenix.mtmovie.model.Movie;

final class PreviousMovieListener implements View.OnClickListener {

    PreviousMovieListener(HomePageActivity homePageActivity) {
        activity = homePageActivity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.currentMovieIndex != 0) {
            activity.currentMovieIndex--;
            Movie movie = (Movie) activity.movieList.get(activity.currentMovieIndex);
            Message msg = activity.movieHandler.obtainMessage(0, movie);
            activity.movieHandler.sendMessage(msg);
        }
        activity.autoScrollHandler.sendEmptyMessage(0);
    }

    final HomePageActivity activity;
}
