/*
 * Adapts a list of Movie objects to rows that show each title and rating. When the list supplies a
 * recycled row view it is reused; otherwise a new one is inflated.
 */
package com.dravenix.mtmovie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravenix.mtmovie.model.Movie;

import java.util.List;

public final class RatingAdapter extends BaseAdapter {
    private List items;
    final HomePageActivity activity;

    public RatingAdapter(HomePageActivity pageActivity, List ratingList) {
        activity = pageActivity;
        items = ratingList;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    /**
     * The row position doubles as the item id, so ids change when items are inserted or removed.
     */
    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.rating_item, null);
        } else {
            view = convertView;
        }
        Movie movie = (Movie) items.get(i);
        ((TextView)view.findViewById(R.id.ratingMovieName)).setText(movie.getTitle());
        TextView ratingView = (TextView)view.findViewById(R.id.ratingMovieRating);
        // Only a positive rating is shown; 0.0 or a negative value sets empty text, which also
        // clears any rating left on a recycled row.
        if (movie.getRating() > 0.0) {
            ratingView.setText(String.valueOf(movie.getRating()));
        } else {
            ratingView.setText("");
        }
        return view;
    }
}
