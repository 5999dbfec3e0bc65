/*
 * Copies the bottom bar's measured height into bottomPadding on each global layout pass, which
 * keeps it current after any relayout.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.ViewTreeObserver;

final class NewsDetailLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

	final NewsDetailActivity activity;

    NewsDetailLayoutListener(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    public final void onGlobalLayout() {
        activity.bottomPadding = activity.bottomBar.getMeasuredHeight();
    }
}
