/*
 * Supplies one row per ShowSession in the activity's items3 list and reuses rows through a
 * ShowSessionViewHolder stored as the view tag. Each row shows the show time and price, in black
 * for available sessions and gray otherwise. The on-sale tag appears only on available sessions
 * that are on sale, and an icon is chosen by session type.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.ShowSession;

final class ShowSessionListAdapter extends BaseAdapter {
	LayoutInflater inflater;
	Context context;
	
	final CinemaMovieInfoDetailActivity activity;
	
	public ShowSessionListAdapter(CinemaMovieInfoDetailActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	public int getCount() {
		return this.activity.items3.size();
	}
	public Object getItem(int position) {
		return this.activity.items3.get(position);
	}
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		// With an empty list there is nothing to bind, so null is returned; getCount is then zero
		// as well.
		if(activity.items3.size() == 0) return v;
		
		ShowSessionViewHolder holder;
		// Only a new row is inflated and has its child views looked up. A recycled row gets its
		// holder back from the tag, so every view state below is set again on each call.
		if(convertView == null) {
			holder = new ShowSessionViewHolder(this.activity);
			v = this.inflater.inflate(R.layout.movie_info_show_item, null);
			
			holder.nameView = (TextView)v.findViewById(R.id.show_time_item);
			holder.priceView = (TextView)v.findViewById(R.id.price);
			holder.iconView = (ImageView)v.findViewById(R.id.icon);
			holder.tagView = (TextView)v.findViewById(R.id.tag);
			
			v.setTag(holder);
		}
		else {
			v = convertView;
			holder = (ShowSessionViewHolder)v.getTag();
		}
		
		ShowSession item = (ShowSession) activity.items3.get(position);
		holder.nameView.setText(item.getShowTime());
		holder.priceView.setText(item.getPriceText());
		
		if(item.isAvailable()) {
			holder.nameView.setTextColor(Color.BLACK);
			holder.priceView.setTextColor(Color.BLACK);
			if(item.isOnSale()) holder.tagView.setVisibility(View.VISIBLE);
			else holder.tagView.setVisibility(View.GONE);
		}
		else {
			holder.tagView.setVisibility(View.GONE);
			holder.nameView.setTextColor(Color.GRAY);
			holder.priceView.setTextColor(Color.GRAY);
		}
		// Type 2 gets the e-ticket icon and types 3 and 4 the coupon icon, each in a disabled form
		// for unavailable sessions. Types 0, 1, 5 and 6 hide the icon, and any other type leaves
		// it as the reused row last had it.
		switch(item.getType()) {
		case 2:{
			if(item.isAvailable()) holder.iconView.setImageResource(R.drawable.eticket);
			else holder.iconView.setImageResource(R.drawable.eticket_disabled);
			holder.iconView.setVisibility(View.VISIBLE);
			break;
		}
		case 3:
		case 4:{
			if(item.isAvailable()) holder.iconView.setImageResource(R.drawable.coupon);
			else holder.iconView.setImageResource(R.drawable.coupon_disabled);
			holder.iconView.setVisibility(View.VISIBLE);
			break;
		}
		case 5:
		case 6:
		case 0:
		case 1:{
			holder.iconView.setVisibility(View.GONE);
			break;
		}
		default:
			break;
		}

		return v;
	}

}
