package com.dravenix.mtmovie.ui.news;

import android.os.AsyncTask;

import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.List;

import org.json.JSONException;

final class NewsRefreshTask extends AsyncTask {

	final NewsActivity activity;
	List results;

	private NewsRefreshTask(NewsActivity newsactivity) {
        activity = newsactivity;
        results = null;
    }

    NewsRefreshTask(NewsActivity newsactivity, byte byte0) {
        this(newsactivity);
    }

  
    /**
     * Always refetches page 1. Results are applied on the UI thread in onPostExecute.
     */
    protected final Object doInBackground(Object aobj[]) {
        try {
            results = activity.dataManager.getNewsList(1);
        }
        catch(JSONException jsonexception) {
            activity.mHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        return null;
    }


    protected final void onPostExecute(Object obj) {
        if(results != null && results.size() != 0) {
            // items4 is replaced only if it already has entries. items2 is then rebuilt from
            // items4.
            if(activity.items4 != null && activity.items4.size() != 0) {
            	activity.items4.clear();
            	activity.items4.addAll(results);
            }
            if(activity.items2 != null) {
                if(!activity.items2.isEmpty())
                	activity.items2.clear();
                activity.items2.addAll(activity.items4);
            }
            if(activity.newsAdapter != null && activity.lvNewsList.getAdapter() != null)
                activity.newsAdapter.notifyDataSetChanged();
        }
        // The refresh header is closed even when the fetch failed or came back empty.
        activity.lvNewsList.onRefreshComplete(PrefsHelper.getUpdateTimeOne(activity));
        super.onPostExecute(obj);
    }

   
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
