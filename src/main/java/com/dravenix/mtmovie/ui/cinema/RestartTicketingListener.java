/*
 * Replaces the seating screen with a new one for the same showtime. The showtime id, movie name
 * and ticket phone are copied into the extras d_id, movie_name and ticket_phone. The launch goes
 * through MtimeUtils.startActivityIfOnline, and then the current activity is finished.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravenix.mtmovie.util.MtimeUtils;

final class RestartTicketingListener implements DialogInterface.OnClickListener
{
    final MovieTicketSeatingActivity activity;

    RestartTicketingListener(MovieTicketSeatingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();

        Intent intent = new Intent();
        intent.putExtra("d_id", activity.showtimeId);
        intent.putExtra("movie_name", activity.movieName);
        intent.putExtra("ticket_phone", activity.ticketPhone);
        MtimeUtils.startActivityIfOnline(activity, MovieTicketSeatingActivity.class, intent);
        activity.finish();
    }
}
