/*
 * Feeds a grid of person images. Positions below headerCount are empty spacer views (view type 1,
 * null item, id 0), and the rest are center-cropped ImageViews filled by the activity's
 * imageLoader4. setRowHeight sets the item height: it rebuilds the shared layout params, passes
 * the size to the loader and refreshes the grid. headerCount stays 0 in this code, so each
 * position maps straight to items.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravenix.mtmovie.model.PersonImage;

import java.util.List;

final class PhotoListAdapter extends BaseAdapter {

	public PhotoListAdapter(PhotoListActivity activity, Context context, List<?> items) {
		super();
		this.activity = activity;
		
		// rowHeight 0 and headerHeight -1 mean "not set yet"; the first header view drawn turns
		// headerHeight into 0.
		this.rowHeight = 0;
		this.headerCount = 0;
		this.headerHeight = -1;
		
		this.context = context;
		// Until setRowHeight is called, new item views fill their cell in both directions.
		this.layoutParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, // fill view
				AbsListView.LayoutParams.MATCH_PARENT);
		
		this.items = items;
	}

	public final int getHeaderCount() {
		return this.headerCount;
	}

	/**
	 * Repeating the same height does nothing, which avoids a needless loader resize and redraw;
	 * calling setRowHeight(120) twice refreshes the grid only once.
	 */
	public final void setRowHeight(int h) {
		if (h != this.rowHeight) {
			this.rowHeight = h;
			this.layoutParams = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, // fill view
					this.rowHeight);
			
			this.activity.imageLoader4.setImageSize(h);
			
			this.notifyDataSetChanged();
		}
	}

	public final int getCount() {
		// Header rows come first, so a position p with p >= headerCount shows items[p -
		// headerCount].
		return items.size() + this.headerCount;
	}

	public final Object getItem(int i) {
		if (i < this.headerCount) {
			return null;
		} else {
			return items.get(i - this.headerCount);
		}
	}

	public final long getItemId(int i) {
		if (i < this.headerCount) {
			return 0;
		} else {
			return i - this.headerCount;
		}
	}

	public final int getItemViewType(int i) {
    	if (i < this.headerCount) {
    		return 1;
    	} else {
    		return 0;
    	}
    }

	public final View getView(int i, View convertView, ViewGroup viewgroup) {
    	View v;
    	if (i < this.headerCount) {
    		if (convertView == null) {
    			v = new View(this.context); // empty view
    		} else {
    			v = convertView;
    		}
    		
    		if (this.headerHeight < 0) {
    			TypedValue typedvalue = new TypedValue();
    			this.headerHeight = 0;
    		}
    		
    		v.setLayoutParams(new AbsListView.LayoutParams(
    				AbsListView.LayoutParams.MATCH_PARENT, // fill view
					this.headerHeight));
    	} else {
    		if (convertView == null) {
    			v = new ImageView(this.context);
    			ImageView imageView = (ImageView) v;
    			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    			imageView.setLayoutParams(this.layoutParams);
    		} else {
    			v = convertView;
    		}
    		
    		// if view height different from the row height
    		if (v.getLayoutParams().height != this.rowHeight) {
    			v.setLayoutParams(this.layoutParams);
    		}
    		
    		// load the image into the view
    		this.activity.imageLoader4.loadImage(((PersonImage)this.items.get(i - this.headerCount)).getImage(), (ImageView)v);
    	}
    	
    	return v;
    }

	public final int getViewTypeCount() {
		return 2;
	}

	public final boolean hasStableIds() {
		return true;
	}
	
	final PhotoListActivity activity;
	private final Context context;
	int rowHeight;
	private AbsListView.LayoutParams layoutParams;
	private int headerCount;
	private int headerHeight;
	List<?> items;
}
