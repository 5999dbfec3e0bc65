/*
 * Builds or refreshes the associated-movie adapter from the activity's movieViews, then attaches
 * it to the result list, with the progress bar shown from start to finish.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;

final class AssociatedMovieLoadTask extends AsyncTask
{

	public AssociatedMovieLoadTask(AssociatedMovieActivity activity)
	{
		this.activity = activity;
	}

	protected final Object doInBackground(Object aobj[])
	{
		// An existing adapter is reused, so later runs replace its items instead of creating a new
		// adapter.
		if (activity.resultAdapter == null)
			activity.resultAdapter = new AssociatedMovieAdapter(activity, activity.movieViews);
		else
			activity.resultAdapter.setItems(activity.movieViews);
		return null;
	}

	protected final void onCancelled()
	{
		super.onCancelled();
	}

	protected final void onPostExecute(Object obj)
	{
		// Setting the adapter on every run makes the list show the items set in the background
		// step.
		activity.resultList.setAdapter(activity.resultAdapter);
        // onPreExecute shows the bar again.
        activity.progressBar.setVisibility(View.GONE);
		super.onPostExecute(obj);
	}

	protected final void onPreExecute()
	{
	    activity.progressBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object aobj[])
	{
		super.onProgressUpdate(aobj);
	}

	final AssociatedMovieActivity activity;
}
