/*
 * Shows an action dialog with share, reply and cancel buttons for a tapped comment row. The raw
 * list position goes unchanged into ShareCommentClickListener and ReplyDialogClickListener, which
 * subtract one from it to find the comment. DismissDialogClickListener only closes the dialog.
 */
package com.dravenix.mtmovie;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class CommentActionItemClickListener implements AdapterView.OnItemClickListener {
    final ViewCommentActivity activity;

    CommentActionItemClickListener(final ViewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView adapterview, final View view, final int position, final long l) {
        final AlertDialog.Builder alertbuilder = new AlertDialog.Builder(activity);
        // The title is an empty string, so the dialog is made up of its three buttons.
        alertbuilder.setTitle("");
        final ShareCommentClickListener sharecommentclicklistener = new ShareCommentClickListener(this, position);
        alertbuilder.setPositiveButton(R.string.btn_send_share, sharecommentclicklistener);
        final ReplyDialogClickListener replyDialogCL = new ReplyDialogClickListener(this, position);
        alertbuilder.setNeutralButton(R.string.btn_replay, replyDialogCL);
        final DismissDialogClickListener dismissDialogCL = new DismissDialogClickListener(this);
        alertbuilder.setNegativeButton(R.string.btnCancel, dismissDialogCL);
        final AlertDialog alertdialog = alertbuilder.create();
        alertdialog.show();
    }
}
