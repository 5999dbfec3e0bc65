/*
 * Copies the toolbar panel's measured height into bottomPadding on every global layout pass, so
 * the value follows the panel after each layout.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.ViewTreeObserver;

final class ImageHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final PhotoNewsActivity activity;

    ImageHeightLayoutListener(final PhotoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.bottomPadding = this.activity.toolbarPanel.getMeasuredHeight();
    }
}
