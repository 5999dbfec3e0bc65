/*
 * Closes the comment action dialog when its cancel button is pressed; the button index passed in
 * is not checked.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final CommentActionItemClickListener parent;

    DismissDialogClickListener(final CommentActionItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
