/*
 * Opens NewsActivity from the current activity, adding a fixed intent flag only while the static
 * NewsActivity.autoRefresh is set; otherwise a plain explicit intent is used.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.ui.news.NewsActivity;

final class NewsOpenClickListener implements View.OnClickListener {
    final AbstractMtimeActivity activity;

    NewsOpenClickListener(final AbstractMtimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent();
        intent.setClass(activity, NewsActivity.class);
        if (NewsActivity.autoRefresh) {
            intent.addFlags(0x20000);
        }
        activity.startActivity(intent);
    }
}
