/*
 * Holds the four child views of a show-session row, so that ShowSessionListAdapter looks them up
 * once per inflated row.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.widget.ImageView;
import android.widget.TextView;

public final class ShowSessionViewHolder {
	public TextView nameView;
	public TextView priceView;
	public ImageView iconView;
	public TextView tagView;
	
	@SuppressWarnings("unused")
	final CinemaMovieInfoDetailActivity activity;
	
	public ShowSessionViewHolder(CinemaMovieInfoDetailActivity activity) {
		this.activity = activity;
	}
}
