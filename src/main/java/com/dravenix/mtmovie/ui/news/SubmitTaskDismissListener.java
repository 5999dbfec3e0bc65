package com.dravenix.mtmovie.ui.news;

import android.view.View;

/**
 * Closes the dialog in the activity's photoListDialog field at click time.
 */
final class SubmitTaskDismissListener implements View.OnClickListener
{
    final SubmitFavoriteTask task;

    SubmitTaskDismissListener(final SubmitFavoriteTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(final View view) {
        this.task.activity.photoListDialog.dismiss();
    }
}
