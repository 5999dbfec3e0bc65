/*
 * Filters the loaded movies as the search text changes. After each edit it rebuilds relatedMovies
 * from every movie whose name contains the text. It then rebuilds the views through
 * populateMovieViews and starts another AssociatedMovieLoadTask.
 */
package com.dravenix.mtmovie;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravenix.mtmovie.model.CinemaMovie;

import java.util.ArrayList;
import java.util.regex.Pattern;

final class MovieFilterWatcher implements TextWatcher {
	final AssociatedMovieSearchListener listener;

	MovieFilterWatcher(
			AssociatedMovieSearchListener associatedmoviesearchlistener) {
		listener = associatedmoviesearchlistener;
	}

	public final void afterTextChanged(Editable s) {
		listener.activity.relatedMovies = new ArrayList();
		listener.activity.movieViews = new ArrayList();
		for (int i = 0; i < listener.activity.movies.size(); i++)
			if (Pattern
					.compile(s.toString(), Pattern.LITERAL)
					.matcher(
							((CinemaMovie) listener.activity.movies
									.get(i)).getName()).find())
				listener.activity.relatedMovies
						.add(listener.activity.movies.get(i));
		listener.activity.populateMovieViews(listener.activity.relatedMovies);
		(new AssociatedMovieLoadTask(listener.activity)).execute();
	}

	public final void beforeTextChanged(CharSequence s, int i, int j, int k) {

	}

	public final void onTextChanged(CharSequence charSequence, int s, int i,
			int j) {

	}
}
