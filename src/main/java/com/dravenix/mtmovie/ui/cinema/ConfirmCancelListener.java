/*
 * On confirmation, stops the seating refresh, dismisses the dialog and starts OrderPollRunnable on
 * a new thread, so its 500 ms sleeps never block the UI thread.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnClickListener
{
    final MovieTicketSeatingActivity activity;

    ConfirmCancelListener(MovieTicketSeatingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        MovieTicketSeatingActivity.stopRefresh(activity);
        dialog.dismiss();
        new Thread(new OrderPollRunnable(this)).start();
    }
}
