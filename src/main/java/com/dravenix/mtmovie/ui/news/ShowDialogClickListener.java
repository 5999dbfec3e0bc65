/*
 * Shows the activity's managed dialog with id 1. Activity.showDialog builds it through
 * onCreateDialog on first use and reuses it afterwards.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener
{
    final PhotoNewsActivity activity;

    ShowDialogClickListener(final PhotoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.showDialog(1);
    }
}
