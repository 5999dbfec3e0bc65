package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import org.json.JSONException;

/**
 * Fetches review page reviewPage and appends it to reviewItems, which reviewAdapter reads.
 */
final class FavoritesReviewMoreTask extends AsyncTask
{
    final FavoritesActivity activity;
    List results;

    private FavoritesReviewMoreTask(FavoritesActivity favoritesactivity)
    {
        super();
        results = null;
        activity = favoritesactivity;
    }

     FavoritesReviewMoreTask(FavoritesActivity favoritesactivity, byte byte0)
    {
        this(favoritesactivity);
    }

    protected final Object doInBackground(Object aobj[])
    {
        int status = 0;
        try
        {
            results = activity.api.getFavoriteReviews(activity.reviewPage);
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
            activity.reviewItems.addAll(results);
            Log.e("mtime.mtmovie", (new StringBuilder(String.valueOf(activity.reviewItems.size()))).append("---").append(results.size()).append("++").append(activity.reviewPage).toString());
        }
        if(results != null && results.size() != 0 && activity.reviewAdapter != null)
        {
            activity.reviewAdapter.notifyDataSetChanged();
            // reviewPage advances only after a non-empty page with an adapter present, so a failed
            // or empty fetch retries the same page.
            activity.reviewPage = 1 + activity.reviewPage;
        }
        super.onPostExecute(obj);
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
