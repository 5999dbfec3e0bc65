/*
 * Dialog button handler that closes the comment screen by finishing AddCommentActivity; the
 * button's which value is ignored.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;

final class FinishActivityListener implements android.content.DialogInterface.OnClickListener {
    final AddCommentActivity activity;

    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    FinishActivityListener(final AddCommentActivity activity) {
        this.activity = activity;
    }
}
