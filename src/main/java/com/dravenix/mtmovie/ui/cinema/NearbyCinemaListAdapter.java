/*
 * Lists the cinemas in CinemaListActivity.listItems, reading that list on every call. Each row
 * shows the name, movie and show-time counts, grade, e-ticket and favorite icons, and the distance
 * from the activity's located position. Rows reuse views through a CinemaListHolder tag, and each
 * bind attaches a NearbyCinemaRowClickListener that opens that cinema's screen.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.model.Cinema;

import java.text.DecimalFormat;

final class NearbyCinemaListAdapter extends BaseAdapter {
	final CinemaListActivity activity;
    private Context context;  
    private LayoutInflater inflater;  
  
    public NearbyCinemaListAdapter(CinemaListActivity activity, Context context) {
    	this.activity = activity;
        this.context = context;  
        this.inflater = LayoutInflater.from(this.context);  
    }

    @Override  
    public final int getCount() {  
        // listItems must be non-null while the adapter is attached; an empty list simply shows no
        // rows.
        return activity.listItems.size();
    }  
  
    @Override  
    public final Object getItem(int position) {  
        return activity.listItems.get(position);
    }  
  
    @Override  
    public final long getItemId(int position) {  
        return position;  
    }  
  
    @Override  
    public final View getView(int position, View convertView, ViewGroup parent) {  
        CinemaListHolder holder = null;  
        // A new row inflates its layout and caches its views once; later binds read the holder
        // back from the tag.
        if (convertView == null) {
        	holder = new CinemaListHolder(activity);
            convertView = this.inflater.inflate(R.layout.item_cinema_near, null);
            holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.rl_item_fav_cinema);
            holder.nameText = (TextView)convertView.findViewById(R.id.tv_theater_name);
            holder.infoText = (TextView)convertView.findViewById(R.id.tv_theater_left);
            holder.gradeIntText = (TextView)convertView.findViewById(R.id.tv_gradeL);
            holder.gradeDecimalText = (TextView)convertView.findViewById(R.id.tv_gradeR);
            holder.distanceText = (TextView)convertView.findViewById(R.id.tv_theater_distance);
            holder.firstIcon = (ImageView)convertView.findViewById(R.id.piao_id);
            holder.secondIcon = (ImageView)convertView.findViewById(R.id.jian_id);
            convertView.setTag(holder);
        } else {  
        	holder = (CinemaListHolder) convertView.getTag();
        }
        Cinema info = (Cinema) activity.listItems.get(position);
    	// Both icons are set in each branch because a recycled row keeps the previous cinema's
    	// visibility.
    	if (info.isETicket()) {
    		holder.firstIcon.setVisibility(View.VISIBLE);
    	} else {
    		holder.firstIcon.setVisibility(View.GONE);
    	}
    	
    	if (info.isFavorite()) {
    		holder.secondIcon.setVisibility(View.VISIBLE);
    	} else {
    		holder.secondIcon.setVisibility(View.GONE);
    	}
    	
        holder.nameText.setText(info.getName());
        // The cinema_list_counts format string takes the movie count first, then the show-time
        // count.
        holder.infoText.setText(activity.getString(R.string.cinema_list_counts, info
                .getMovieCount(), info.getShowTimeCount()));
        // A grade of zero or less hides both parts. Otherwise it is split with the tenths
        // rounded: 8.7 shows "8" and ".7".
        if (info.getRating() <= 0) {
        	holder.gradeIntText.setVisibility(View.GONE);
        	holder.gradeDecimalText.setVisibility(View.GONE);
        } else {
        	holder.gradeIntText.setVisibility(View.VISIBLE);
        	holder.gradeDecimalText.setVisibility(View.VISIBLE);
        	holder.gradeIntText.setText(String.valueOf(Math.round(info.getRating() * 10) / 10));
        	holder.gradeDecimalText.setText("."+String.valueOf(Math.round(info.getRating() * 10) % 10));
        }
        // Haversine distance in kilometres (earth radius 6371 km)
        double lat1 = activity.locatedLat;
        double lat2 = info.getLatitude();
        double lon1 = activity.locatedLon;
        double lon2 = info.getLongitude();
        // Degree differences are converted to radians, and h is the haversine of the central
        // angle, between 0 and 1 for valid coordinates.
        double dLat = (lat2 - lat1) * Math.PI / 180.0;
        double dLon = (lon2 - lon1) * Math.PI / 180.0;
        double sinLat = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0);
        double h = Math.cos(lat1 * Math.PI / 180.0) * Math.cos(lat2 * Math.PI / 180.0)
                * Math.sin(dLon / 2.0) * Math.sin(dLon / 2.0) + sinLat;
        // Worked example: two points 0.01 degrees of latitude apart give about 0.000175 rad, times
        // 6371, which is roughly 1.1 km.
        double distance = Math.atan2(Math.sqrt(h), Math.sqrt(1.0 - h)) * 2.0 * 6371.0;

        // The pattern groups thousands, keeps one decimal and adds a space, so 1234.56 shows
        // "1,234.6 KM"; the separators follow the default locale.
        holder.distanceText.setText(new DecimalFormat("#,##0.0 ").format(distance) + "KM");
        // A new listener on each bind ties the row to this position's cinema even when the view is
        // recycled.
        holder.itemLayout.setOnClickListener(new NearbyCinemaRowClickListener(this, info));
        return convertView;  
    }
}
