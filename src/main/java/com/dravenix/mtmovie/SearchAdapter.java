/*
 * Adapts a list of prebuilt row Views for the search results. Each item is itself the View that
 * getView returns, so the list must hold View objects.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public final class SearchAdapter extends BaseAdapter {
	
	public SearchAdapter(SearchActivity activity, List items) {
		super();
		this.activity = activity;
		this.items = items;
	}
	
	public final void setItems(List items) {
		this.items = items;
	}

	public final int getCount() {
		// For example, 40 items report 41 rows, 35 items report 35, and 0 items report 0.
		if ((items.size()%20==0)&&(items.size()>=20)) {
			// add one empty view in case we have next page
			return items.size()+1;
		} else {
			return items.size();
		}
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		if (items==null) {
			return null;
		} else {
			return (View) items.get(i);
		}
    }
	
	final SearchActivity activity;
	List items;
}
