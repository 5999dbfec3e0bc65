/*
 * Opens HomePageActivity from a dialog item. FLAG_ACTIVITY_REORDER_TO_FRONT is added only while
 * NetworkState.connected is true, which lets an existing home instance in the task come forward.
 * The dialog is dismissed after the launch.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.HomePageActivity;
import com.dravenix.mtmovie.util.NetworkState;

final class HomeDialogClickListener implements View.OnClickListener
{
    final AbstractMapActivity activity;

    final Dialog dialog;

    HomeDialogClickListener(AbstractMapActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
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
        dialog.dismiss();
    }
}
