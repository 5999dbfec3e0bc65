/*
 * Opens the session screen for a tapped movie row. The movie comes from the RatingAdapter at the
 * clicked position, and its id and image go to MovieSessionActivity as the same extras that
 * CurrentMovieClickListener sends.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.ui.cinema.MovieSessionActivity;

final class HomePageMovieItemClickListener implements AdapterView.OnItemClickListener {

    HomePageMovieItemClickListener(HomePageActivity homePageActivity, RatingAdapter ratingAdapter) {
        homePageActivity_ = homePageActivity;
        ratingAdapter_ = ratingAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int itemPosition, long id) {
        // The position indexes the RatingAdapter given at construction, so that adapter must be
        // the one behind the clicked list.
        Movie movie = (Movie) ratingAdapter_.getItem(itemPosition);
        String movieId = movie.getId();
        String imageUrl = movie.getImage();
        Intent intent = new Intent();
        intent.putExtra("selMovieId", movieId);
        intent.putExtra("image", imageUrl);
        intent.setClass(homePageActivity_, MovieSessionActivity.class);
        homePageActivity_.startActivity(intent);
    }

    final HomePageActivity homePageActivity_;

    final RatingAdapter ratingAdapter_;
}
