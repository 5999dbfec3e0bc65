/*
 * Dialog button listener whose click only cancels the dialog and leaves the map activity open.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener
{
    final AbstractMapActivity activity;

    CancelListener(AbstractMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }
}
