/*
 * Keeps a movie cell's two layouts, two text views and two images together so a recycled cell
 * skips lookups.
 */
package com.dravenix.mtmovie.ui.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MovieCellHolder
{

	public RelativeLayout containerLayout;
	
	public RelativeLayout footerLayout;

	public TextView titleView;
	
	public TextView subtitleView;
	
	public ImageView posterView;
	
	public ImageView arrowView;
	
}
