/*
 * Draws one movie onto the home page when a Message carrying it as obj arrives; NextMovieListener
 * and PreviousMovieListener send these after moving currentMovieIndex. It fills in the counter,
 * title, people lines, duration, cinema and showtime counts and the split rating. It then sets the
 * default poster and requests the movie image through ImageCache2.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageTarget;

/**
 * @category 显示电影信息的Handler类
 */
final class MovieInfoHandler extends Handler {

    MovieInfoHandler(HomePageActivity activity) {
        mHomePageActivity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        Movie movieInfo = (Movie) message.obj;
        // The counter is one-based: index 0 of 12 movies shows 1/12.
        mHomePageActivity.pageIndexText.setText((mHomePageActivity.currentMovieIndex + 1) + "/"
                + mHomePageActivity.movieList.size());
        mHomePageActivity.titleText.setText(movieInfo.getTitle());

        String directors_str = "导演：" + movieInfo.getDirectors();
        // The regex strips brackets and quotes, so a list text of ["A","B"] ends up as A,B.
        directors_str = directors_str.replaceAll("\\[|\\]|\"", "");
        mHomePageActivity.directorText.setText(directors_str);

        String actors_str = "主演：" + movieInfo.getActors();
        actors_str = actors_str.replaceAll("\\[|\\]|\"", "");
        mHomePageActivity.actorText.setText(actors_str);

        mHomePageActivity.durationText.setText("时长：" + movieInfo.getLength());

        mHomePageActivity.boxOfficeText.setText(movieInfo.getCinemaCount() + "家影院今天共有"
                + movieInfo.getShowtimeCount() + "场");
        // Example: 7.5 shows "7" and ".5", and 8.0 shows "8" and ".0", because String.valueOf
        // keeps the decimal part; a rating of zero or less clears both.
        if (movieInfo.getRating() > 0.0D) {
            String rating = String.valueOf(movieInfo.getRating());
            String ratingArr[] = rating.split("\\.");
            mHomePageActivity.ratingIntegerText.setText(ratingArr[0]);
            mHomePageActivity.ratingDecimalText.setText("." + ratingArr[1]);
        } else {
            mHomePageActivity.ratingIntegerText.setText("");
            mHomePageActivity.ratingDecimalText.setText("");
        }
        mHomePageActivity.moviePoster.setBackgroundResource(R.drawable.default_movie_post);
        ImageTarget drawableTarget = new ImageTarget(mHomePageActivity.moviePoster, null);
        ImageCache2.loadDrawable(movieInfo.getImage(), drawableTarget, mHomePageActivity);
    }

    final HomePageActivity mHomePageActivity;
}
