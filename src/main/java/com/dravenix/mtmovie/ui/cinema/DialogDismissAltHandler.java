/*
 * Whatever the message code, closes the activity's dialog if it is showing and sets the favorite
 * button's background to colle. If no dialog is showing, nothing changes.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.R;
import android.os.Handler;
import android.os.Message;

final class DialogDismissAltHandler extends Handler {
    final CinemaDetailActivity activity;

    DialogDismissAltHandler(CinemaDetailActivity detailActivity) {
        activity = detailActivity;
    }

    public final void handleMessage(Message message) {
        if ((activity.dialog != null) && (activity.dialog.isShowing())) {
            activity.dialog.dismiss();
            activity.favButton.setBackgroundResource(R.drawable.colle);
        }
        super.handleMessage(message);
    }
}
