/*
 * Dismisses the seating activity's provider dialog and sets posterImage back to the arrow_down
 * drawable at the same moment.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

import com.dravenix.mtmovie.R;

final class ClosePopupListener implements View.OnClickListener
{
    final MovieTicketSeatingActivity activity;

    ClosePopupListener(MovieTicketSeatingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.providerDialog.dismiss();
        activity.posterImage.setImageResource(R.drawable.arrow_down);
    }
}
