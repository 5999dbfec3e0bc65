package com.dravenix.mtmovie.ui.cinema;

import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.model.CinemaItem;

final class CinemaItemClickListener4 implements AdapterView.OnItemClickListener
{
    final MovieTicketSeatingActivity activity;

    CinemaItemClickListener4(MovieTicketSeatingActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Label and dialog update on every pick. The cinema list reloads only when the chosen id
     * differs from dateId, so re-picking the same date costs nothing.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View container, int position, long id)
    {
        CinemaItem item = (CinemaItem)activity.dates.get(position);
        activity.dateText.setText(item.getName());
        activity.dateDialog.dismiss();
        if(activity.dateId != item.getDid()) {
            activity.dateId = item.getDid();
            MovieTicketSeatingActivity.reloadSeating(activity);
        }
    }
}
