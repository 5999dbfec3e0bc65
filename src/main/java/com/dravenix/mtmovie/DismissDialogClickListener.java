package com.dravenix.mtmovie;

import android.content.DialogInterface;

/**
 * Cancel button: it only closes the dialog.
 */
final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final CommentItemClickListener2 parent;

    DismissDialogClickListener(final CommentItemClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
