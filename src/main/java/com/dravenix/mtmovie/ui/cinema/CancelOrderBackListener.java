/*
 * Dialog button listener that closes its own dialog whatever button index arrives in which.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;

final class CancelOrderBackListener implements DialogInterface.OnClickListener
{
    final AbstractMovieTicketActivity activity;

    CancelOrderBackListener(AbstractMovieTicketActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Only closes the dialog; the screen stays open.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
