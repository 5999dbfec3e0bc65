/*
 * Click handler for the search button on the associated-movie screen. It swaps the title and
 * button for the search panel and fills the input's suggestions from saved search history. It then
 * clears the built movie views, starts an AssociatedMovieLoadTask and attaches a
 * MovieFilterWatcher that filters again on every edit.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.ArrayList;

final class AssociatedMovieSearchListener implements View.OnClickListener {
	final AssociatedMovieActivity activity;

	public final void onClick(View v) {
		activity.loading = true;
		activity.titleView.setVisibility(View.GONE);
		activity.searchButton.setVisibility(View.GONE);
		activity.searchPanel.setVisibility(View.VISIBLE);
		String history[] = PrefsHelper.loadSearchHistory(activity);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				activity,
				android.R.layout.simple_dropdown_item_1line,
				history);
		activity.searchInput.setAdapter(adapter);
		activity.movieViews = new ArrayList();
		(new AssociatedMovieLoadTask(activity)).execute();
		activity.searchInput.addTextChangedListener(new MovieFilterWatcher(this));
	}

	AssociatedMovieSearchListener(
			AssociatedMovieActivity associatedmovieactivity) {
		activity = associatedmovieactivity;
	}
}
