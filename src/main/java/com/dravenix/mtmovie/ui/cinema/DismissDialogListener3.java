package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener
{
    final AbstractMovieTicketActivity activity;

    DismissDialogListener3(AbstractMovieTicketActivity activity)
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
