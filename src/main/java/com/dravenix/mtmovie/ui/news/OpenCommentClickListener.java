/*
 * Opens ViewCommentActivity for the loaded news item, passing type news and the item's id. Taps
 * before newsDetail is loaded do nothing.
 */
package com.dravenix.mtmovie.ui.news;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.ViewCommentActivity;

final class OpenCommentClickListener implements View.OnClickListener
{
    final PhotoNewsActivity activity;

    OpenCommentClickListener(final PhotoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (this.activity.newsDetail != null) {
            final Intent intent = new Intent();
            intent.setClass(this.activity, ViewCommentActivity.class);
            intent.putExtra("type", "news");
            // Uses the id from the loaded detail, not the activity's newsId field.
            intent.putExtra("id", this.activity.newsDetail.getId());
            this.activity.startActivity(intent);
        }
    }
}
