/*
 * Adapts the list footer's ViewBinder hook to paging. Each bind call starts a new LoadMoreTask
 * with the footer, its text and its loading layout, and the task reaches the list activity through
 * the loader.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.util.ViewBinder;

final class LoadMoreCallback implements ViewBinder {
    final OrderListLoader loader;
    
    LoadMoreCallback(OrderListLoader loader) {
        this.loader = loader;
    }
    
    @Override
    public void bind(View footerView, TextView moreText, LinearLayout loadingLayout) {
        new LoadMoreTask(this, footerView, loadingLayout, moreText).start();
    }
}
