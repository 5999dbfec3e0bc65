/*
 * Opens CinemaActivity from a dialog item, adding FLAG_ACTIVITY_REORDER_TO_FRONT when
 * CinemaActivity.reuseViews is set, so an existing instance in the task is brought forward instead
 * of a new one being created, then dismisses the dialog.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class CinemaDialogClickListener implements View.OnClickListener
{
    final AbstractMapActivity activity;

    final Dialog dialog;

    CinemaDialogClickListener(AbstractMapActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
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
        dialog.dismiss();
    }
}
