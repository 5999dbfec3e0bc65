/*
 * Handles the share button of the comment action dialog. It finds the comment at the list position
 * minus one, opens ShareActivity for it, closes the dialog and finishes ViewCommentActivity.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravenix.mtmovie.model.Comment;

final class ShareCommentClickListener implements DialogInterface.OnClickListener {
    final CommentActionItemClickListener parent;
    final int position;

    ShareCommentClickListener(final CommentActionItemClickListener parent, final int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (position <= 0 || parent.activity.comments == null || parent.activity.comments.size() == 0 || parent.activity.comments.get(position - 1) == null) {
            return;
        }
        final Intent intent = new Intent();
        intent.putExtra("type", parent.activity.type);
        intent.putExtra("id", parent.activity.id);
        intent.putExtra("commentId", ((Comment) parent.activity.comments.get(position - 1)).getId());
        intent.setClass(parent.activity, ShareActivity.class);
        // These two calls replace the earlier type and id extras, so ShareActivity receives type
        // "review" and the comment's id, alongside commentId.
        intent.putExtra("type", "review");
        intent.putExtra("id", ((Comment) parent.activity.comments.get(position - 1)).getId());
        parent.activity.startActivity(intent);
        dialog.dismiss();
        parent.activity.finish();
    }
}
