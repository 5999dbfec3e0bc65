/*
 * Starts SearchActivity from the context passed at construction. The home page reference is stored
 * but not used on click, and the clicked view is ignored.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class SearchOpenListener implements View.OnClickListener {

    SearchOpenListener(HomePageActivity activity, Context context1) {
        homePageActivity_ = activity;
        context1_ = context1;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(context1_, SearchActivity.class);
        context1_.startActivity(intent);
    }

    final HomePageActivity homePageActivity_;

    final Context context1_;
}
