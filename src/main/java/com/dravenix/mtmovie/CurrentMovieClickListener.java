/*
 * Opens MovieSessionActivity for the movie the home page currently shows. It passes that movie's
 * id and image as the selMovieId and image extras.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.ui.cinema.MovieSessionActivity;

/**
 * @category 当前选中电影点击事件监听器
 */
final class CurrentMovieClickListener implements View.OnClickListener {

    CurrentMovieClickListener(HomePageActivity activity) {
        mHomePageActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The index is read on each click, so the listener follows the current selection without
        // being rebuilt.
        Movie movie = (Movie) mHomePageActivity.movieList
                .get(mHomePageActivity.currentMovieIndex);
        Intent intent = new Intent();
        intent.setClass(mHomePageActivity, MovieSessionActivity.class);
        intent.putExtra("selMovieId", movie.getId());
        intent.putExtra("image", movie.getImage());
        mHomePageActivity.startActivity(intent);
    }

    final HomePageActivity mHomePageActivity;
}
