package com.dravenix.mtmovie.ui.news;

import android.view.View;

/**
 * Closes the dialog in the activity's photoListDialog field at click time.
 */
final class CancelTaskDismissListener implements View.OnClickListener
{
    final CancelFavoriteTask task;

    CancelTaskDismissListener(final CancelFavoriteTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(final View view) {
        this.task.activity.photoListDialog.dismiss();
    }
}
