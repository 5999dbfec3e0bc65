/*
 * Opens the news atlas screen for the loaded news item. A tap before newsDetail is loaded does
 * nothing.
 */
package com.dravenix.mtmovie.ui.news;

import android.content.Intent;
import android.view.View;

final class AtlasClickListener implements View.OnClickListener
{
    final PhotoNewsActivity activity;

    AtlasClickListener(final PhotoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (this.activity.newsDetail != null) {
            final Intent intent = new Intent();
            intent.setClass(this.activity, NewsAtlasActivity.class);
            intent.putExtra("altal", this.activity.newsDetail.getId());
            // Request code 10 lets the activity's onActivityResult tell this screen's result apart
            // from others.
            this.activity.startActivityForResult(intent, 10);
        }
    }
}
