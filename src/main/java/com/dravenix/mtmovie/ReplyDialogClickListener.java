/*
 * Handles the reply button of the comment action dialog. It maps the list position to a comment
 * and opens the editor for a reply to it, or the login screen if MtimeUtils.initLoginState() is
 * false, and then closes the dialog.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.dravenix.mtmovie.model.Comment;
import com.dravenix.mtmovie.util.MtimeUtils;

final class ReplyDialogClickListener implements DialogInterface.OnClickListener {
    final CommentActionItemClickListener parent;
    final int position;

    ReplyDialogClickListener(final CommentActionItemClickListener parent, final int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        Log.e("mtime.mtmovie", (new StringBuilder()).append(position).append("").toString());
        // List positions sit one ahead of comment indexes, so position 3 means comments.get(2);
        // position 0 has no comment and returns without closing the dialog.
        if (position <= 0 || parent.activity.comments == null || parent.activity.comments.size() == 0 || parent.activity.comments.get(position - 1) == null) {
            return;
        }
        final Intent intent = new Intent();
        if (MtimeUtils.initLoginState()) {
            intent.putExtra("type", parent.activity.type);
            intent.putExtra("id", parent.activity.id);
            intent.putExtra("commentId", ((Comment) parent.activity.comments.get(position - 1)).getId());
            Log.e("mtime.mtmovie", (new StringBuilder()).append(position).append(((Comment) parent.activity.comments.get(position - 1)).getId()).toString());
            intent.setClass(parent.activity, AddCommentActivity.class);
        } else {
            intent.setClass(parent.activity, LoginActivity.class);
        }
        parent.activity.startActivity(intent);
        dialog.dismiss();
    }
}
