/*
 * List adapter for the related items of a news detail. Each row shows an icon, a name and a rating
 * split into whole and tenths parts. Row views are recycled through an ItemViewHolder stored as
 * their tag. Icons are requested through the activity's loadImage.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.model.RelatedItem;
import com.dravenix.mtmovie.ui.holder.ItemViewHolder;

import java.util.List;

public final class RelatedMovieAdapter extends BaseAdapter {

	public RelatedMovieAdapter(NewsDetailActivity newsdetailactivity, Context context, List list) {
		super();
		this.activity = newsdetailactivity;
		this.items = list;
		this.context = context;
		// The inflater is built once from the given context and reused for every new row.
		this.inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// The id is just the position.
		return i;
	}

	/**
	 * Returns the each item in ListView
	 */
	@Override
	public final View getView(int index, View convert, ViewGroup viewgroup) {
		ItemViewHolder item = null;
		
		if ((this.items.size() == 0) || (this.items == null)) {
			return null;
		}
		
		// A new row is inflated only when there is no view to recycle. Its child views are cached
		// in the tag so later calls skip findViewById.
		if (convert == null) {
			item = new ItemViewHolder();
			convert = this.inflater.inflate(R.layout.item_related, null);
     	    item.iconView = (ImageView)convert.findViewById(R.id.iv_related_pic);
     	    item.nameView = (TextView)convert.findViewById(R.id.tv_related_name);
		      item.timeView = (TextView)convert.findViewById(R.id.tv_related_grade_left);
		      item.priceView = (TextView)convert.findViewById(R.id.tv_related_grade_Right);
			convert.setTag(item);
			
		} else {
			item = (ItemViewHolder) convert.getTag();
		}
		//填充信息
		item.nameView.setText(((RelatedItem)(this.items.get(index))).getName().toString());
		
		double rating = ((RelatedItem)(this.items.get(index))).getRating();
		
		// Negative ratings are shown by their absolute value, so -7.5 is displayed as 7.5.
		if (rating < 0) {
			rating = 0 - rating;
		}
		
		// For example, 7.5 shows "7" and ".5". Tenths are rounded, so 6.7 shows "6" and ".7".
		int tenths = (int) Math.round(rating * 10);
		// Rounding can carry into the whole part: 9.96 gives 100 tenths, shown as "10" and ".0".
		int left = tenths / 10;
		int right = tenths % 10;
		
		item.timeView.setText(Integer.toString(left));
		item.priceView.setText("." + Integer.toString(right));
		
		// The icon is requested on every bind, including recycled rows.
		activity.loadImage(((RelatedItem)(this.items.get(index))).getImage(), item.iconView);
		
		return convert;
	}
	
	LayoutInflater inflater;

	final NewsDetailActivity activity;
	
	Context context;
	
	@SuppressWarnings("unchecked")
	List items;
}
