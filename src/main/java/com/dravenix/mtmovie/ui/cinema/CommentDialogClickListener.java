/*
 * Opens CommentActivity from a dialog item. When CommentActivity.showImages is set, the intent
 * adds FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing instance in the task comes forward rather
 * than a new one. The dialog is dismissed after the launch.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.CommentActivity;

final class CommentDialogClickListener implements View.OnClickListener
{
    final AbstractMapActivity activity;

    final Dialog dialog;

    CommentDialogClickListener(AbstractMapActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, CommentActivity.class);
        if(CommentActivity.showImages) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
