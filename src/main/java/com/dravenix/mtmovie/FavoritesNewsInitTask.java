package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;

import java.util.List;

import org.json.JSONException;

/**
 * Loads page 1 of news into newsItems, replacing that list. The adapter goes in newsAdapter,
 * which FavoritesNewsMoreTask notifies.
 */
final class FavoritesNewsInitTask extends AsyncTask
{
    final FavoritesActivity activity;
    private List results;

    private FavoritesNewsInitTask(FavoritesActivity favoritesactivity)
    {
        super();
        activity = favoritesactivity;
    }

     FavoritesNewsInitTask(FavoritesActivity favoritesactivity, byte byte0)
    {
        this(favoritesactivity);
    }

    protected final Object doInBackground(Object aobj[])
    {
        try
        {
            results = activity.api.getFavoriteNews(1);
        }
        catch(JSONException jsonexception)
        {
            // On a parse failure, newsItems keeps its previous value and message 0 goes to the
            // handler.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if(results != null && results.size() != 0)
        {
            activity.newsAdapter = new FavoriteItemAdapter(activity, activity);
        }
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        activity.loadingBar.setVisibility(View.GONE);
        // The list that the shown adapter reads is replaced here, on the main thread, and paging
        // goes on from page 2 again.
        if(results != null)
        {
            activity.newsItems = results;
            activity.newsPage = 2;
        }
        if(activity.newsAdapter != null)
        {
            // Only a full first page of 20 gets the load-more footer.
            if(activity.newsAdapter.getCount() == 20 && activity.newsListView.getFooterViewsCount() == 0)
            {
                activity.newsListView.addFooterView(activity.footerView);
            }
            activity.newsListView.setAdapter(activity.newsAdapter);
        }
        super.onPostExecute(obj);
    }

    protected final void onPreExecute()
    {
        activity.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
