/*
 * Opens ShareActivity for the loaded news item with its id, type news, title and url. Nothing
 * happens until newsDetail is loaded.
 */
package com.dravenix.mtmovie.ui.news;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.ShareActivity;

final class ShareClickListener implements View.OnClickListener
{
    final PhotoNewsActivity activity;

    ShareClickListener(final PhotoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (this.activity.newsDetail == null) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(this.activity, ShareActivity.class);
        // The id comes from the activity's newsId field, while title and url come from the loaded
        // detail.
        intent.putExtra("id", this.activity.newsId);
        intent.putExtra("type", "news");
        intent.putExtra("title", this.activity.newsDetail.getTitle());
        intent.putExtra("url", this.activity.newsDetail.getUrl());
        this.activity.startActivity(intent);
    }
}
