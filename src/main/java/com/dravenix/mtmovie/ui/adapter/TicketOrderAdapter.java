/*
 * Binds a list of CinemaOrderItem objects to order rows, one row per element. The constructor
 * keeps the caller's list itself, and getCount, getItem and getView all read it live. Each row's
 * five text views are found once at inflation and cached in an OrderItemHolder stored in the view
 * tag, so recycled rows are only rebound.
 */
package com.dravenix.mtmovie.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.CinemaOrderItem;

import java.text.DecimalFormat;
import java.util.List;

public final class TicketOrderAdapter extends BaseAdapter
{

	private Context context;
	
	/**
	 * Raw list; getView casts each element to CinemaOrderItem, so any other element type throws
	 * ClassCastException.
	 */
	private List orderItems;
	
	private LayoutInflater inflater;
	
	public TicketOrderAdapter(Context context, List orderItems)
	{
		this.context = context;
		this.orderItems = orderItems;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount()
	{
		return this.orderItems.size();
	}

	@Override
	public Object getItem(int position)
	{
		return orderItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		OrderItemHolder holder;
		// Only a newly inflated row gets a holder; a recycled row reuses the one in its tag.
		if (view == null)
		{
			view = inflater.inflate(R.layout.eticket_affirm_ticket_listitem, null);
			holder = new OrderItemHolder();
			holder.nameView = (TextView) view.findViewById(R.id.tv_eticketName);
			holder.timeView = (TextView) view.findViewById(R.id.tv_eticketTime);
			holder.hallView = (TextView) view.findViewById(R.id.order_movie_hall);
			holder.priceView = (TextView) view.findViewById(R.id.order_movie_price);
			holder.countView = (TextView) view.findViewById(R.id.order_movie_count);
			view.setTag(holder);
		}
		else 
			holder = (OrderItemHolder) view.getTag();
		CinemaOrderItem coi = (CinemaOrderItem) orderItems.get(position);
		holder.nameView.setText(coi.getCommodityName());
		// Start and end are joined with a hyphen into one time-range string.
		holder.timeView.setText(coi.getStartTime() + "-" + coi.getEndTime());
		holder.hallView.setText(coi.getCinemaName());
		// Grouping plus two decimals: a price of 1234.5 shows as "1,234.50", with separators
		// following the default locale.
		holder.priceView.setText(new DecimalFormat("#,##0.00").format(coi.getPrice()));
		holder.countView.setText(String.valueOf(coi.getQuantity()));
		return view;
	}

}
