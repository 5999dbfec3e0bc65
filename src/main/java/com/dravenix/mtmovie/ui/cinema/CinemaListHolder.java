/*
 * Per-row view cache for the nearby-cinema list: NearbyCinemaListAdapter fills these views once
 * when a row is inflated and keeps the holder as the row's tag.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CinemaListHolder {
	TextView nameText;
    TextView infoText;
    TextView distanceText;
    TextView gradeIntText;
    TextView gradeDecimalText;
    ImageView firstIcon;
    ImageView secondIcon;
    RelativeLayout itemLayout;
    final CinemaListActivity activity;
    
    public CinemaListHolder(CinemaListActivity activity) {
    	this.activity = activity;
    }
}
