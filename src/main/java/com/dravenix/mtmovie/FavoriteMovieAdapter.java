/*
 * Builds the rows of the favorite movie list, reading FavoritesActivity's movieItems on every call
 * instead of keeping a copy. Each row shows the title and year, actor and director lines built
 * from list text with brackets and quotes stripped, and a poster requested through ImageCache2.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageTarget;

/**
 * Lists favorite movies from the activity's movieItems. Item ids are simply list positions.
 */
final class FavoriteMovieAdapter extends BaseAdapter {

    final FavoritesActivity activity;

    Context context;

	private LayoutInflater inflater;

	public FavoriteMovieAdapter(FavoritesActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return activity.movieItems.size();
	}
	@Override
	public Object getItem(int position) {
		return activity.movieItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int index, View view, ViewGroup parent) {
		// When there is no data, no row view is returned.
		if (activity.movieItems == null || activity.movieItems.size() == 0) {
			return null;
		}
		// All three text fields below are overwritten on each bind.
		if (view == null) {
			view = inflater.inflate(R.layout.favorite_movie_item_layout, null);
		}
		Movie favoriteMovieItem = (Movie) activity.movieItems.get(index);
		// Example: title Up with year 2009 gives Up(2009).
		String nameAndYear = favoriteMovieItem.getTitle().toString()+"("+favoriteMovieItem.getYear().toString()+")";
		((TextView) view.findViewById(R.id.newsItemTitle)).setText(nameAndYear);
		// The regex removes [, ] and quotes, so ["A","B"] becomes A,B after the movieActors label.
		String actors = activity.getString(R.string.movieActors) + favoriteMovieItem.getActors().toString().replaceAll("\\[|\\]|\"","");
		((TextView) view.findViewById(R.id.favorite_movie_cast)).setText(actors);
		String directors = activity.getString(R.string.movieDirectors)
				+ favoriteMovieItem.getDirectors().toString()
				.replaceAll("\\[|\\]|\"", "");
		((TextView) view.findViewById(R.id.favorite_movie_director)).setText(directors);
		
		// ImageCache2 gets the activity as its context and a new ImageTarget for this row's image
		// view.
		ImageTarget imageTarget = new ImageTarget((ImageView) view.findViewById(R.id.favorite_movie_image));
        ImageCache2.loadDrawable(favoriteMovieItem.getImage(), imageTarget, activity);
		
		return view;
	}
}
