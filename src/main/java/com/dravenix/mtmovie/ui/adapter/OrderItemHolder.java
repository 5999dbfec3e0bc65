/*
 * Holds one order row's five text views so recycled rows skip lookups.
 */
package com.dravenix.mtmovie.ui.adapter;

import android.widget.TextView;

// 订单项
final class OrderItemHolder
{

	TextView nameView;
	
	TextView timeView;
	
	TextView hallView;
	
	TextView priceView;
	
	TextView countView;
	
}
