/*
 * Opens CinemaActivity from a navigation view, adding FLAG_ACTIVITY_REORDER_TO_FRONT when
 * CinemaActivity.reuseViews is set, so an existing instance in the task is reused.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

final class CinemaNavListener implements View.OnClickListener
{
    final AbstractMapActivity activity;

    CinemaNavListener(AbstractMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, CinemaActivity.class);
        if(CinemaActivity.reuseViews) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        activity.startActivity(intent);
    }
}
