/*
 * Fetches the next page of channel news for NewsActivity. doInBackground asks the api for page
 * loadState and advances loadState only when the page has items. onPostExecute appends the page to
 * newsItems, adds items with new ids to cachedItems and refreshes the adapter. The byte
 * constructor only forwards to the private one.
 */
package com.dravenix.mtmovie.ui.news;

import android.os.AsyncTask;

import com.dravenix.mtmovie.model.NewsItem;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

final class NewsLoadMoreTask extends AsyncTask {

	final NewsActivity activity;
    List results;

    private NewsLoadMoreTask(NewsActivity newsactivity) {
        activity = newsactivity;
        results = null;
    }

    NewsLoadMoreTask(NewsActivity newsactivity, byte byte0) {
        this(newsactivity);
    }

    protected final Object doInBackground(Object aobj[]) {
        // On page 1, initList runs first, here on the background thread.
        if(activity.loadState == 1)
        	activity.initList();
        try {
            results = activity.api.getChannelNews(activity.loadState);
            if(results != null && results.size() != 0) {
                activity.loadState = 1 + activity.loadState;
            }
        }
        catch(JSONException jsonexception) {
        	// A JSON failure sends code 0 to messageHandler. results stays null, so loadState is
        	// not advanced and onPostExecute changes nothing.
        	activity.messageHandler.sendEmptyMessage(0);
        }
        return null;
    }

    protected final void onPostExecute(Object obj) {
        // The list refreshes whenever this page was non-empty, since its rows are already in
        // cachedItems. A page of fewer than 20 items removes the footer.
        if(results != null && results.size() != 0) {
            if(activity.newsItems != null)
            	activity.newsItems.addAll(results);
            Iterator iterator = results.iterator();
            do {
                if(!iterator.hasNext())
                    break;
                NewsItem newsitem1 = (NewsItem)iterator.next();
                // skip items already in the list
                boolean found = false;
                // The scan runs from the newest cached item back to the first and stops at the
                // first id match.
                for(int j = -1 + activity.cachedItems.size(); j >= 0; j--) {
                    if(((NewsItem)activity.cachedItems.get(j)).getId().equals(newsitem1.getId())) {
                        found = true;
                        break;
                    }
                }
                if(!found)
                	activity.cachedItems.add(newsitem1);
            } while(true);
        }
        if(activity.newsItems != null && results != null && results.size() != 0) {
            if(results.size() < 20)
            	activity.listView.removeFooterView(activity.footerView);
            activity.newsAdapter.notifyDataSetChanged();
        }
        super.onPostExecute(obj);
    }

    
}
