/*
 * Holds one item row's icon and three text views for reuse across recycled rows.
 */
package com.dravenix.mtmovie.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder
{

	public ImageView iconView;
	
	public TextView nameView;
	
	public TextView timeView;
	
	public TextView priceView;
	
}
