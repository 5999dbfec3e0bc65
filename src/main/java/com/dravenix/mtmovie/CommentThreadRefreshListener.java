/*
 * Handles a pull-to-refresh on the comment list: it first stores the current update time under
 * AppConfig.updateKey and then hands control to ViewCommentActivity.refresh.
 */
package com.dravenix.mtmovie;

import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.widget.MyListView;

final class CommentThreadRefreshListener implements MyListView.OnRefreshListener {
    final ViewCommentActivity activity;

    CommentThreadRefreshListener(final ViewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        PrefsHelper.saveUpdateTime(activity, AppConfig.updateKey);
        final ViewCommentActivity viewcommentactivity = activity;
        ViewCommentActivity.refresh(viewcommentactivity);
    }
}
