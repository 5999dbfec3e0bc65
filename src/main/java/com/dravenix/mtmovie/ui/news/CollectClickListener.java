/*
 * Toggles the favorite state of the loaded news item. A logged-in user starts an add or cancel
 * task, and anyone else is sent to LoginActivity.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.LoginActivity;
import com.dravenix.mtmovie.util.MtimeUtils;

final class CollectClickListener implements View.OnClickListener
{
    final PhotoNewsActivity activity;

    CollectClickListener(final PhotoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (this.activity.newsDetail == null) {
            return;
        }
        if (MtimeUtils.initLoginState()) {
            // The favorited flag flips before the server call runs, so it holds the requested
            // state while the task is still working.
            if (!this.activity.favorited) {
                this.activity.favorited = true;
                new SubmitFavoriteTask(this.activity, (byte)0).execute(Integer.valueOf(0));
            }
            else {
                this.activity.favorited = false;
                final String favNewsId = this.activity.favNewsId;
                // only a known favorite id can be cancelled on the server
                if (favNewsId != null && !"".equals(favNewsId)) {
                    new CancelFavoriteTask(this.activity, (byte)0).execute(Integer.valueOf(0));
                }
                else {
                    // With no favorite id, the item is only marked unfavorited locally: the button
                    // icon goes back to colle and no request is made.
                    this.activity.favToggleButton.setBackgroundResource(R.drawable.colle);
                }
            }
        }
        else {
            final Intent intent = new Intent();
            intent.setClass(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
