/*
 * Confirming a cancel shows a progress dialog with the cancel-order text and starts
 * CancelOrderStatusTask, which dismisses that dialog in both onSuccess and onFailure.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;

import com.dravenix.mtmovie.R;

final class CancelOrderStartListener implements DialogInterface.OnClickListener
{
    final AbstractMovieTicketActivity activity;

    CancelOrderStartListener(AbstractMovieTicketActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        activity.showProgress(activity, activity.getString(R.string.progress_cancel_order));
        new CancelOrderStatusTask(this).start();
    }
}
