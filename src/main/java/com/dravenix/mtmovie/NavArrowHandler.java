/*
 * Updates the previous and next arrow images from the home page's currentMovieIndex whenever any
 * message arrives; the message content is ignored.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

/**
 * @category 左右箭头状态设置
 */
final class NavArrowHandler extends Handler {

    NavArrowHandler(HomePageActivity activity) {
        mActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Example with 3 movies: index 0 dims only the left arrow, index 2 only the right, and
        // index 1 enables both. With a single movie index 0 dims both, since this branch is
        // checked first.
        if (mActivity.currentMovieIndex == 0) {
            mActivity.prevButton.setImageResource(R.drawable.but_left_not);
            mActivity.nextButton.setImageResource(mActivity.movieList.size() > 1 ? R.drawable.but_right : R.drawable.but_right_not);
        } else if (mActivity.currentMovieIndex == mActivity.movieList.size() - 1) {
            mActivity.prevButton.setImageResource(R.drawable.but_left);
            mActivity.nextButton.setImageResource(R.drawable.but_right_not);
        } else {
            mActivity.prevButton.setImageResource(R.drawable.but_left);
            mActivity.nextButton.setImageResource(R.drawable.but_right);
        }
    }

    final HomePageActivity mActivity;
}
