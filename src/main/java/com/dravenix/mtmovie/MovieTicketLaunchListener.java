/*
 * Makes the same launch as MovieSessionLaunchListener, plus a boolean extra movieTicket set to
 * true, which is the only difference between the two intents. The movie id is fixed at
 * construction, and cinemaImageUrl is read at click time.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.ui.cinema.MovieSessionActivity;

final class MovieTicketLaunchListener implements View.OnClickListener {

    MovieTicketLaunchListener(HomePageActivity homePageActivity, String movieId, Context context) {
        homePageActivity_ = homePageActivity;
        movieId_ = movieId;
        context_ = context;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("selMovieId", movieId_);
        intent.putExtra("image", homePageActivity_.cinemaImageUrl);
        intent.putExtra("movieTicket", true);
        intent.setClass(context_, MovieSessionActivity.class);
        context_.startActivity(intent);
    }

    final HomePageActivity homePageActivity_;

    final String movieId_;

    final Context context_;
}
