/*
 * Dismisses the dialog first and then finishes the seating activity, so one button press closes
 * both.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener
{
    final MovieTicketSeatingActivity activity;

    FinishActivityListener(MovieTicketSeatingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        dialog.dismiss();
        activity.finish();
    }
}
