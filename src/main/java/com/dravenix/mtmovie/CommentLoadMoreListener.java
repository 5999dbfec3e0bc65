package com.dravenix.mtmovie;

import com.dravenix.mtmovie.util.OnLoadMoreListener;

final class CommentLoadMoreListener implements OnLoadMoreListener {
    final ViewCommentActivity activity;

    CommentLoadMoreListener(final ViewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEndReached() {
        // Pages hold 20 comments. A count such as 45 or 15 (45 % 20 = 5) removes the
        // footer. Counts such as 40 fetch another page.
        if (activity.comments.size() % 20 > 0) {
            activity.listView.removeFooterView(activity.footerView);
            return;
        } else {
            final CommentNextPageTask commentnextpage_task = new CommentNextPageTask(activity, (byte) 0);
            // The Integer argument is ignored by CommentNextPageTask.
            Integer ainteger[] = {
                    Integer.valueOf(0)
            };
            commentnextpage_task.execute(ainteger);
            return;
        }
    }
}
