/*
 * Dialog button listener that cancels the dialog and then finishes the map activity, closing that
 * screen as well.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;

final class CancelFinishListener implements DialogInterface.OnClickListener
{
    final AbstractMapActivity activity;

    CancelFinishListener(AbstractMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
        activity.finish();
    }
}
