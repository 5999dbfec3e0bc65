/*
 * Handles the reply button inside one comment row. It checks that the row's comment exists, then
 * opens the comment editor with the activity's type and id and that comment's id. When
 * MtimeUtils.initLoginState() is false, it opens the login screen instead.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dravenix.mtmovie.model.Comment;
import com.dravenix.mtmovie.util.MtimeUtils;

final class ReplyClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final int position;

    ReplyClickListener(final CommentListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        // Here the position is the adapter index itself with no offset, unlike the dialog
        // listeners, which subtract one.
        if (position >= 0 && adapter.items != null && adapter.items.size() != 0 && adapter.items
                .get(position) != null) {
            final Intent intent = new Intent();
            if (MtimeUtils.initLoginState()) {
                intent.putExtra("type", adapter.activity.type);
                intent.putExtra("id", adapter.activity.id);
                intent.putExtra("commentId", ((Comment) adapter.items.get(position)).getId());
                Log.e("mtime.mtmovie", position + ((Comment) adapter.items.get(position))
                        .getId());
                intent.setClass(adapter.activity, AddCommentActivity.class);
            } else {
                intent.setClass(adapter.activity, LoginActivity.class);
            }
            adapter.activity.startActivity(intent);
        }
    }
}
