package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import org.json.JSONException;

/**
 * Fetches news page newsPage and appends it to newsItems, which newsAdapter reads.
 */
final class FavoritesNewsMoreTask extends AsyncTask
{
    final FavoritesActivity activity;
    private List fetchedItems;

    private FavoritesNewsMoreTask(FavoritesActivity favoritesactivity)
    {
        super();
        activity = favoritesactivity;
    }

     FavoritesNewsMoreTask(FavoritesActivity favoritesactivity, byte byte0)
    {
        this(favoritesactivity);
    }

    protected final Object doInBackground(Object aobj[])
    {
        int status = 0;
        Object obj = null;
        try
        {
            obj = activity.api.getFavoriteNews(activity.newsPage);
        }
        catch(JSONException jsonexception)
        {
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if(obj != null && ((List) (obj)).size() != 0)
        {
            // The page is kept here and appended to the list on the UI thread in onPostExecute.
            fetchedItems = (List) obj;
            Log.e("mtime.mtmovie", (new StringBuilder(String.valueOf(activity.newsItems.size() + ((List) (obj)).size()))).append("---").append(((List) (obj)).size()).append("++").append(activity.newsPage).toString());
            status = 1;
        }
        return Integer.valueOf(status);
    }

    protected final void onPostExecute(Object obj)
    {
        // Unlike the other more tasks, this one decides from the returned status. Status is 1 only
        // when a non-empty page was fetched.
        if(obj.equals(Integer.valueOf(1)))
            activity.newsItems.addAll(fetchedItems);
        if(obj.equals(Integer.valueOf(1)) && activity.newsAdapter != null)
        {
            activity.newsAdapter.notifyDataSetChanged();
            FavoritesActivity favoritesactivity = activity;
            // newsPage advances only on success, so a failed or empty fetch retries the same page
            // next time.
            favoritesactivity.newsPage = 1 + favoritesactivity.newsPage;
        }
        super.onPostExecute(obj);
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
