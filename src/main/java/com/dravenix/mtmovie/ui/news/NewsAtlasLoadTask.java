/*
 * Loads one atlas off the main thread. doInBackground fetches the detail for atlasId and stores it
 * on the activity. Once an atlas exists, it also stores the image list and builds the grid
 * adapter. onPostExecute then sets that adapter on the grid and hides the progress bar that
 * onPreExecute showed.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;
import android.os.AsyncTask;

import org.json.JSONException;

final class NewsAtlasLoadTask extends AsyncTask {

	final NewsAtlasActivity activity;
	
	public NewsAtlasLoadTask(NewsAtlasActivity newsatlasactivity) {
		activity = newsatlasactivity;
    }
	
	protected final Object doInBackground(Object aobj[]) {
        try {
        	activity.atlas = activity.api.getNewsDetail(activity.atlasId);
        }
        catch(JSONException jsonexception) {
        	// A JSON failure sends code 0 to messageHandler and leaves atlas unchanged.
        	activity.messageHandler.sendEmptyMessage(0);
        }
        if(activity.atlas == null)
        	return null;
        activity.images = activity.atlas.getImages();
        activity.adapter = new NewsAtlasGridAdapter(activity, activity, activity.images);
        return null;
    }

    protected final void onCancelled() {
        super.onCancelled();
    }

    protected final void onPostExecute(Object obj) {
        activity.gridView.setAdapter(activity.adapter);
        activity.progressBar.setVisibility(View.GONE);
        super.onPostExecute(obj);
    }

    protected final void onPreExecute() {
    	activity.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    protected final void onProgressUpdate(Object aobj[]) {
        super.onProgressUpdate(aobj);
    }
}
