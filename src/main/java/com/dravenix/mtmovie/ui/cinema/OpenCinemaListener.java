/*
 * Starts CinemaActivity from the map activity on click, using an explicit intent that carries no
 * extras.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

final class OpenCinemaListener implements View.OnClickListener {
    final AbstractMapActivity activity;

    OpenCinemaListener(AbstractMapActivity mapActivity) {
        activity = mapActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, CinemaActivity.class);
        activity.startActivity(intent);
    }
}
