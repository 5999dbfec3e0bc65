/*
 * Closes the given dialog and resets the home page's cinema arrow to the pull-down image, undoing
 * the off image that HomePageDialogOpenListener sets.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.view.View;

final class DialogDismissImageListener implements View.OnClickListener {

    DialogDismissImageListener(HomePageActivity homePageActivity, Dialog dialog) {
        activity = homePageActivity;
        dialog1 = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog1.dismiss();
        activity.cinemaArrowImage.setImageResource(R.drawable.pull_down_arrow);
    }

    final HomePageActivity activity;

    final Dialog dialog1;
}
