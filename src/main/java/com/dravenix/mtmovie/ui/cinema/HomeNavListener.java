/*
 * Opens HomePageActivity from a navigation view, adding FLAG_ACTIVITY_REORDER_TO_FRONT only while
 * NetworkState.connected is true so that an existing home instance in the task is brought forward.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.HomePageActivity;
import com.dravenix.mtmovie.util.NetworkState;

final class HomeNavListener implements View.OnClickListener
{
    final AbstractMapActivity activity;

    HomeNavListener(AbstractMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, HomePageActivity.class);
        if(NetworkState.connected) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        activity.startActivity(intent);
    }
}
