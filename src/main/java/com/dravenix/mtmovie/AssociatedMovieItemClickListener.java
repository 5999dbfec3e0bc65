/*
 * Item-click handler for the associated-movie list that returns the tapped movie's id and name to
 * the calling screen, then closes this screen.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.model.CinemaMovie;

final class AssociatedMovieItemClickListener
	implements AdapterView.OnItemClickListener
{

	public final void onItemClick(AdapterView adapterview, View view, int position, long l)
	{
		Intent intent = new Intent();
		// While the activity's loading flag is set, the position indexes relatedMovies; otherwise
		// it indexes movies, so the flag must match the list that backs the adapter.
		if (activity.loading)
		{
			intent.putExtra("movieid", ((CinemaMovie)activity.relatedMovies.get(position)).getMovieId());
			intent.putExtra("moviename", ((CinemaMovie)activity.relatedMovies.get(position)).getName());
		} else
		{
			intent.putExtra("movieid", ((CinemaMovie)activity.movies.get(position)).getMovieId());
			intent.putExtra("moviename", ((CinemaMovie)activity.movies.get(position)).getName());
		}
		// The layout resource id is passed as the result code the caller receives.
		activity.setResult(R.layout.associated_movie, intent);
		activity.finish();
	}

	AssociatedMovieItemClickListener(AssociatedMovieActivity activity1)
	{
		activity = activity1;
	}

	final AssociatedMovieActivity activity;
}
