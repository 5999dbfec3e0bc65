/*
 * A click listener whose onClick does nothing, so clicks on the view it is set on have no effect.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener
{
    final PhotoNewsActivity activity;

    NoOpClickListener(final PhotoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
    }
}
