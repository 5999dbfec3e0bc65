/*
 * Adapter whose items are already-built View objects: getView returns the stored view at that
 * position instead of inflating or recycling convertView, and each item id is its position.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public final class AssociatedMovieAdapter extends BaseAdapter {
    /**
     * Only swaps the backing list; it doesn't notify observers, so a bound list won't redraw from
     * this call alone.
     */
    public final void setItems(List items) {
        this.items = items;
    }

    public AssociatedMovieAdapter(final AssociatedMovieActivity activity, final List items) {
        this.activity = activity;
        this.items = items;
    }

    public final View getView(int index, View convertView, ViewGroup parent) {
        return items != null ? (View) items.get(index) : null;
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final int getCount() {
        return items.size();
    }

    final AssociatedMovieActivity activity;
    List items;
}
