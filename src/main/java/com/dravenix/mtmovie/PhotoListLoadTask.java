/*
 * Rebuilds the photo grid's adapter in the background and attaches it when done, showing the
 * progress bar meanwhile. The list comes from the activity's currentPage: 1 selects posters, 2
 * selects stills, and any other value selects photos. While pageIndicator is still null,
 * pendingItems is used instead. onPostExecute hides the progress bar and installs a fresh scroll
 * listener and the new adapter on gridView.
 */
package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.view.View;

import com.dravenix.mtmovie.model.PersonImage;

import java.util.List;

final class PhotoListLoadTask extends AsyncTask<Object, Object, Object> {
	
	private PhotoListLoadTask(PhotoListActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it only selects this package-visible constructor.
	 */
	PhotoListLoadTask(PhotoListActivity activity, byte marker) {
		this(activity);
	}

	protected final Object doInBackground(Object... params) {
		List<PersonImage> results;
		
		// get results according to type
		if (activity.currentPage==1) {
			results = this.activity.posters;
		} else if (activity.currentPage==2) {
			results = this.activity.stills;
		} else {
			results = this.activity.photos;
		}
		if (activity.pageIndicator==null) {
			// new adapter with pending items
			activity.pageIndicator = new PhotoListAdapter(this.activity, this.activity, this.activity.pendingItems);
		} else {
			// new adapter with the items of the current type
			activity.pageIndicator = new PhotoListAdapter(this.activity, this.activity, results);
		}
		
		return null;
	}

	protected final void onPostExecute(Object result) {
		this.activity.progressBar.setVisibility(View.GONE);
		// set listener and adapter back to the grid view
		this.activity.gridView.setOnScrollListener(new PhotoListScrollListener(this.activity, (byte) 0));
		this.activity.gridView.setAdapter(activity.pageIndicator);
		
		super.onPostExecute(result);
	}

	protected final void onPreExecute() {
		this.activity.progressBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
	
	final PhotoListActivity activity;
}
