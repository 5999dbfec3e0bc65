/*
 * Does the same as HomePageDialogOpenListener: it shows the home page's dialog 123456 and switches
 * the cinema arrow to its off image.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class HomePageRetryDialogListener implements View.OnClickListener {

    HomePageRetryDialogListener(HomePageActivity activity) {
        homePageActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        homePageActivity.showDialog(123456);
        homePageActivity.cinemaArrowImage.setImageResource(R.drawable.pull_down_arrow_off);
    }

    final HomePageActivity homePageActivity;
}
