/*
 * Drives the payment countdown shown in the ticket activity's titleView and posterView. Each tick
 * writes the time text, and warning ticks switch the icon and text color. When time runs out, the
 * order is marked as submitted and an error dialog is shown.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.graphics.Color;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.CountdownTimer;

final class MovieTicketCountdownTimer extends CountdownTimer
{
    final AbstractMovieTicketActivity activity;

    MovieTicketCountdownTimer(AbstractMovieTicketActivity activity, long millisInFuture)
    {
        super(millisInFuture);
        this.activity = activity;
    }

    @Override
    public final void onTimeUp()
    {
        // Expiry acts only while payInProgress is true; otherwise the title keeps whatever the
        // last tick wrote.
        if(activity.payInProgress) {
            activity.orderSubmitted = true;
            activity.showLoadErrorDialog(activity.context);
            activity.posterView.setImageResource(R.drawable.alert_64x64);
            activity.titleView.setText("00:00");
            activity.titleView.setTextColor(Color.RED);
        }
    }

    @Override
    public final void onTimeText(String text)
    {
        activity.titleView.setText(text);
    }

    @Override
    public final void onWarningTick(String text, boolean warning)
    {
        activity.titleView.setText(text);
        if(warning) {
            activity.posterView.setImageResource(R.drawable.alert_64x64);
            activity.titleView.setTextColor(Color.RED);
        }
        else {
            activity.posterView.setImageResource(R.drawable.arrow_right);
            activity.titleView.setTextColor(Color.WHITE);
        }
    }
}
