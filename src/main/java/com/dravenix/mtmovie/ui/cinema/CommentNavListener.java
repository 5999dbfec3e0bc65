/*
 * Opens CommentActivity from a navigation view. When CommentActivity.showImages is set, it adds
 * FLAG_ACTIVITY_REORDER_TO_FRONT so that an existing instance in the task is reused instead of a
 * new one.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.CommentActivity;

final class CommentNavListener implements View.OnClickListener
{
    final AbstractMapActivity activity;

    CommentNavListener(AbstractMapActivity activity)
    {
        this.activity = activity;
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
    }
}
