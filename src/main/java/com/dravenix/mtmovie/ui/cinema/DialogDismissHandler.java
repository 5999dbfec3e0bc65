/*
 * Whatever the message code, closes the activity's dialog if it is showing and sets the favorite
 * button's background to colle_on. If no dialog is showing, nothing changes.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.R;
import android.os.Handler;
import android.os.Message;

final class DialogDismissHandler extends Handler {
    final CinemaDetailActivity activity;

    DialogDismissHandler(CinemaDetailActivity detailActivity) {
        activity = detailActivity;
    }

    public final void handleMessage(Message message) {
        if ((activity.dialog != null) && (activity.dialog.isShowing())) {
            activity.dialog.dismiss();
            activity.favButton.setBackgroundResource(R.drawable.colle_on);
        }
        super.handleMessage(message);
    }
}
