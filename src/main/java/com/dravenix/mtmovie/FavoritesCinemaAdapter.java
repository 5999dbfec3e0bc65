package com.dravenix.mtmovie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravenix.mtmovie.model.Cinema;

/**
 * Adapter for the cinema tab. It reads activity.cinemaItems on every call, so rows appended by
 * FavoritesCinemaMoreTask show after notifyDataSetChanged.
 */
final class FavoritesCinemaAdapter extends BaseAdapter
{
    final FavoritesActivity activity;
    Context context;
    private LayoutInflater inflater;

    public FavoritesCinemaAdapter(FavoritesActivity favoritesactivity, Context context1)
    {
        super();
        activity = favoritesactivity;
        context = context1;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        return activity.cinemaItems.size();
    }

    public final Object getItem(int i)
    {
        return activity.cinemaItems.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // When cinemaItems is null or empty, this returns null instead of a row. Name and address
        // must be non-null, or toString throws.
        if(activity.cinemaItems != null && activity.cinemaItems.size() != 0)
        {
            if(view == null)
            {
                // A recycled row keeps its views, and only its two text fields are overwritten.
                view = inflater.inflate(R.layout.item_fav_cinemas, null);
            }
            ((TextView)view.findViewById(R.id.tv_movie)).setText(((Cinema)activity.cinemaItems.get(i)).getName().toString());
            ((TextView)view.findViewById(R.id.tv_detail)).setText(((Cinema)activity.cinemaItems.get(i)).getAddress().toString());
            return view;
        } else
        {
            return null;
        }
    }
}
