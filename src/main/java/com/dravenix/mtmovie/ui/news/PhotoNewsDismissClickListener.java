/*
 * Closes the activity's managed dialog with id 0. dismissDialog throws IllegalArgumentException if
 * that id was never shown through showDialog.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;

final class PhotoNewsDismissClickListener implements View.OnClickListener
{
    final PhotoNewsActivity activity;

    PhotoNewsDismissClickListener(final PhotoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.dismissDialog(0);
    }
}
