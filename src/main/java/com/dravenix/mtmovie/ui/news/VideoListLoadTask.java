/*
 * Loads a movie's videos and applies the active filter. doInBackground fetches every video for
 * movieId, splits them by type into preview and highlight lists, and points the adapter at the
 * list matching filterType. onPostExecute hides the progress bar, copies the split lists into the
 * activity, relabels the filter button with headerText and the total count, and reattaches the
 * adapter.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;
import android.os.AsyncTask;
import android.text.Html;

import com.dravenix.mtmovie.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

final class VideoListLoadTask extends AsyncTask {

	final VideoListActivity activity;
	private List previews;
	private List highlights;

	private VideoListLoadTask(VideoListActivity videolistactivity) {
        activity = videolistactivity;
    }

    VideoListLoadTask(VideoListActivity videolistactivity, byte byte0) {
        this(videolistactivity);
    }

   
    protected final Object doInBackground(Object aobj[]) {
        try {
        	activity.allItems = activity.api.getMovieVideos(activity.movieId);
        	previews = new ArrayList();
        	highlights = new ArrayList();
            for(int i = 0; i < activity.allItems.size(); i++) {
                ImageItem imageitem = activity.allItems.get(i);
                // Type "0" goes to previews. Every other type, including null, goes to highlights.
                if("0".equals(imageitem.getType()))
                	previews.add(imageitem);
                else
                	highlights.add(imageitem);
            }
        }
        catch(JSONException jsonexception) {
        	activity.messageHandler.sendEmptyMessage(0);
        }
        List list;
        // previewItems and highlightItems are the activity's own lists, which onPostExecute
        // refills in place. The adapter therefore sees their new contents through the same list
        // objects once setAdapter runs.
        if(activity.filterType == 1)
            list = activity.previewItems;
        else
        if(activity.filterType == 2)
            list = activity.highlightItems;
        else
            list = activity.allItems;
        if(activity.adapter == null)
        	activity.adapter = new VideoListAdapter(activity, list);
        else
        	activity.adapter.setVideoList(list);
        return null;
    }


    protected final void onPostExecute(Object obj) {
    	activity.progressBar.setVisibility(View.GONE);
    	// previews is set only after the fetch returns, so a JSON failure leaves the activity's
    	// split lists as they were.
    	if(previews != null) {
    		activity.previewItems.clear();
    		activity.previewItems.addAll(previews);
    		activity.highlightItems.clear();
    		activity.highlightItems.addAll(highlights);
    	}
    	activity.filterButton.setText(Html.fromHtml((new StringBuilder()).append(activity.headerText).append("(").append(activity.allItems.size()).append(")").append("  <BIG><B>").append("\u25BC</B></BIG>").toString()));
    	activity.listView.setAdapter(activity.adapter);
        super.onPostExecute(obj);
    }

  
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
