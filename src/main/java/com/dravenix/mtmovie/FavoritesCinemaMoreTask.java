package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import org.json.JSONException;

/**
 * Fetches cinema page videoPage and appends it to videoItems, which the cinema adapter reads.
 */
final class FavoritesCinemaMoreTask extends AsyncTask
{
    final FavoritesActivity activity;
    List results;

    private FavoritesCinemaMoreTask(FavoritesActivity favoritesactivity)
    {
        super();
        results = null;
        activity = favoritesactivity;
    }

     FavoritesCinemaMoreTask(FavoritesActivity favoritesactivity, byte byte0)
    {
        this(favoritesactivity);
    }

    protected final Object doInBackground(Object aobj[])
    {
        int status = 0;
        try
        {
            results = activity.OrderRepository.getFavoriteCinemas(activity.videoPage);
        }
        catch(JSONException jsonexception)
        {
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if(results != null && results.size() != 0)
        {
            // Status 1 marks a non-empty page, but onPostExecute checks results directly instead.
            status = 1;
        }
        return Integer.valueOf(status);
    }

    protected final void onPostExecute(Object obj)
    {
        if(results != null && results.size() != 0)
        {
            // The list grows here on the main thread, just before the adapter is told.
            activity.videoItems.addAll(results);
            Log.e("mtime.mtmovie", (new StringBuilder(String.valueOf(activity.videoItems.size()))).append("---").append(results.size()).append("++").append(activity.videoPage).toString());
        }
        if(results != null && results.size() != 0 && activity.videoAdapter != null)
        {
            activity.videoAdapter.notifyDataSetChanged();
            // The page advances only after a non-empty page with an adapter present, so a failed
            // or empty fetch retries the same page.
            activity.videoPage = 1 + activity.videoPage;
        }
        super.onPostExecute(obj);
    }
}
