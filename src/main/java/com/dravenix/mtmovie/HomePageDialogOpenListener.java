/*
 * On click, shows the home page's managed dialog with id 123456, which Android builds through the
 * activity's onCreateDialog, and switches the cinema arrow to its off image.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class HomePageDialogOpenListener implements View.OnClickListener {

    HomePageDialogOpenListener(HomePageActivity activity) {
        mHomePageActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        mHomePageActivity.showDialog(123456);
        mHomePageActivity.cinemaArrowImage.setImageResource(R.drawable.pull_down_arrow_off);
    }

    final HomePageActivity mHomePageActivity;
}
