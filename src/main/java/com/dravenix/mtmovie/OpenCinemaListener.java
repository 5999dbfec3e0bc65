/*
 * Click listener that opens CinemaActivity from the given activity, adding intent flag 131072 only
 * while the static CinemaActivity.reuseViews is true at click time.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.ui.cinema.CinemaActivity;

final class OpenCinemaListener implements View.OnClickListener
{
    final AbstractMtimeActivity activity;
    
    OpenCinemaListener(AbstractMtimeActivity activity)
    {
        this.activity = activity;
    }
    
    public final void onClick(View v)
    {
        Intent cinema = new Intent();
        cinema.setClass(activity, CinemaActivity.class);
        if(CinemaActivity.reuseViews )
        {
            cinema.addFlags(131072);
        }
        activity.startActivity(cinema);
    }
}
