/*
 * Reloads page 1 of channel news for NewsActivity's list. onPostExecute swaps the page into
 * newsItems and cachedItems, then either notifies the attached adapter or sends uiHandler code 2
 * to build one. listView.onRefreshComplete is called with the PrefsHelper.getUpdateTimeOne value
 * even when the fetch failed or came back empty.
 */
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

  
    protected final Object doInBackground(Object aobj[]) {
        try {
            results = activity.api.getChannelNews(1);
        }
        catch(JSONException jsonexception) {
            // On a JSON failure results stays null, so onPostExecute skips every list update.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        return null;
    }


    protected final void onPostExecute(Object obj) {
        if(results != null && results.size() != 0) {
            // newsItems is replaced by the fresh page 1, so load more goes on from page 2. cachedItems is
            // then rebuilt from newsItems.
            if(activity.newsItems != null) {
            	activity.newsItems.clear();
            	activity.newsItems.addAll(results);
            }
            activity.loadState = 2;
            if(activity.cachedItems != null) {
                if(!activity.cachedItems.isEmpty())
                	activity.cachedItems.clear();
                activity.cachedItems.addAll(activity.newsItems);
            }
            // Code 2 is sent when no adapter exists or none is attached yet, so a refresh that
            // comes before any adapter still ends with a populated list.
            if(activity.newsAdapter != null && activity.listView.getAdapter() != null)
                activity.newsAdapter.notifyDataSetChanged();
            else
                activity.uiHandler.sendEmptyMessage(2);
        }
        activity.listView.onRefreshComplete(PrefsHelper.getUpdateTimeOne(activity));
        super.onPostExecute(obj);
    }

   
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
