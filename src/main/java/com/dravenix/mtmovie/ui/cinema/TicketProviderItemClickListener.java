package com.dravenix.mtmovie.ui.cinema;

import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.model.CinemaItem;

final class TicketProviderItemClickListener implements AdapterView.OnItemClickListener
{
    final MovieTicketSeatingActivity activity;

    TicketProviderItemClickListener(MovieTicketSeatingActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Label and dialog update on every pick. The cinema list reloads only when the chosen id
     * differs from showtimeId, so re-picking the same date costs nothing.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View container, int position, long id)
    {
        CinemaItem item = (CinemaItem)activity.providers.get(position);
        activity.providerText.setText(item.getName());
        activity.providerDialog.dismiss();
        if(activity.showtimeId != item.getDid()) {
            activity.showtimeId = item.getDid();
            MovieTicketSeatingActivity.reloadSeating(activity);
        }
    }
}
