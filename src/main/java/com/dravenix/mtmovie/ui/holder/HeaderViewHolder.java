/*
 * Caches a group row's title and indicator icon in its view tag.
 */
package com.dravenix.mtmovie.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

public final class HeaderViewHolder
{

	public TextView titleView;
	
	public ImageView iconView;
	
}
