package com.dravenix.mtmovie.ui.news;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONException;

// Async Task to populate the view
final class DetailLoadTask extends AsyncTask {
    // Load the news detail; the result tells whether it was found
    @Override
    protected final Object doInBackground(Object[] params) {
		try {
			// newsInfo is cleared first, so a failed load does not show the previous item again; a
			// JSONException leaves it null and sends message 0 to messageHandler.
			this.activity.newsInfo = null;
			this.activity.newsInfo = this.activity.api.getNewsDetail(this.activity.currentNewsId);
		} catch (JSONException e) {
			this.activity.messageHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}
		
		// 0 means no detail and 1 means loaded; onPostExecute renders only on 1.
		if (this.activity.newsInfo == null) {
			return 0;
		} else {
			return 1;
		}
    }

    // Update the UI afterwards
	@Override
	protected final void onPostExecute(Object result) {   	
		super.onPostExecute(result);
		
		// Compares against a boxed Integer, matching the autoboxed value returned by
		// doInBackground.
		if (result.equals(1)) {
			activity.showNewsContent(this.activity.newsInfo);
		}
		activity.loadingBar.setVisibility(View.GONE);
	}
	
	@Override
	protected final void onPreExecute() {
		// Old content is removed before loading so the previous item does not stay on screen.
		if (this.activity.contentContainer != null) {
			this.activity.contentContainer.removeAllViews();
		}
		this.activity.loadingBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
	
	private DetailLoadTask(NewsDetailActivity newsdetailactivity) {
        this.activity = newsdetailactivity;
    }

	
	final NewsDetailActivity activity;
	
	DetailLoadTask(NewsDetailActivity newsdetailactivity, byte byte0) {
        this(newsdetailactivity);
    }
}
