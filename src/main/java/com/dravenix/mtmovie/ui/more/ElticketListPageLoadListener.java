/*
 * ViewBinder given to ListFooterHelper when the first page is full. Each bind call starts a new
 * ElticketListPageLoadTask and passes on the footer view, layout and text, reordered to match the
 * task's constructor.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.util.ViewBinder;

final class ElticketListPageLoadListener implements ViewBinder {
    final ElticketListLoadTask owner;

    ElticketListPageLoadListener(final ElticketListLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void bind(final View view, final TextView textView, final LinearLayout linearLayout) {
        new ElticketListPageLoadTask(this, view, linearLayout, textView).start();
    }
}
