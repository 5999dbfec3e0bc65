/*
 * Advances the home page to the next movie unless it is already at the last index, then posts that
 * movie to movieHandler to redraw the page. autoScrollHandler gets message 0 on every click, even
 * at the end of the list.
 */
package com.dravenix.mtmovie;

import android.os.Message;
import android.view.View;

import com.dravenix.mtmovie.model.Movie;

final class NextMovieListener implements View.OnClickListener {

    NextMovieListener(HomePageActivity activity) {
        activity_ = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity_.currentMovieIndex != activity_.movieList.size() - 1) {
            activity_.currentMovieIndex++;
            Movie movie = (Movie) activity_.movieList.get(activity_.currentMovieIndex);
            Message msg = activity_.movieHandler.obtainMessage(0, movie);
            activity_.movieHandler.sendMessage(msg);
        }
        activity_.autoScrollHandler.sendEmptyMessage(0);
    }

    final HomePageActivity activity_;
}
