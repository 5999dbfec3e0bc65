/*
 * Groups the views of one detail row, its text views, two buttons and three layouts, so an adapter
 * can keep them in a view tag and skip repeated lookups.
 */
package com.dravenix.mtmovie.ui.holder;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DetailViewHolder
{

	public RelativeLayout contentLayout;
	
	public TextView titleView;
	
	public LinearLayout rowLayout;
	
	public TextView labelView;
	
	public TextView valueView;
	
	public TextView priceView;
	
	public TextView hintView;
	
	public TextView remarkView;
	
	public Button confirmButton;
	
	public Button cancelButton;
	
	public TextView noteView;
	
	public LinearLayout footerLayout;
	
}
