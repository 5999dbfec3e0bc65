/*
 * Opens MovieSessionActivity from the given context for the movie id fixed at construction, with
 * the home page's cinemaImageUrl as the image extra. The URL is read at click time, so it reflects
 * the activity's value then, not when the listener was built.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.ui.cinema.MovieSessionActivity;

final class MovieSessionLaunchListener implements View.OnClickListener {

    MovieSessionLaunchListener(HomePageActivity homePageActivity, String movieId, Context context1) {
        homePageActivity_ = homePageActivity;
        movieId_ = movieId;
        context1_ = context1;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("selMovieId", movieId_);
        intent.putExtra("image", homePageActivity_.cinemaImageUrl);
        intent.setClass(context1_, MovieSessionActivity.class);
        context1_.startActivity(intent);
    }

    final HomePageActivity homePageActivity_;

    final String movieId_;

    final Context context1_;
}
