/*
 * Fetches one page for the cinema tab off the main thread, then on the main thread appends it to
 * FavoritesActivity.cinemaItems, refreshes cinemaAdapter and moves cinemaPage forward. All of this
 * state lives in fields of the activity, which the cinema init task also sets.
 */
package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import org.json.JSONException;

/**
 * Fetches cinema page cinemaPage and appends it to cinemaItems, which the cinema adapter reads.
 */
final class FavoritesCinemaMoreTask extends AsyncTask
{
    final FavoritesActivity activity;
    /**
     * Carries the fetched page from doInBackground to onPostExecute, and stays null when parsing
     * fails.
     */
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
            results = activity.api.getFavoriteCinemas(activity.cinemaPage);
        }
        catch(JSONException jsonexception)
        {
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if(results != null && results.size() != 0)
        {
            status = 1;
        }
        // Status 1 marks a non-empty page, but onPostExecute checks results directly instead.
        return Integer.valueOf(status);
    }

    protected final void onPostExecute(Object obj)
    {
        if(results != null && results.size() != 0)
        {
            // The list grows here on the main thread, just before the adapter is told.
            activity.cinemaItems.addAll(results);
            Log.e("mtime.mtmovie", (new StringBuilder(String.valueOf(activity.cinemaItems.size()))).append("---").append(results.size()).append("++").append(activity.cinemaPage).toString());
        }
        if(results != null && results.size() != 0 && activity.cinemaAdapter != null)
        {
            activity.cinemaAdapter.notifyDataSetChanged();
            // Example: cinemaPage 2 with 20 new rows grows cinemaItems from 20 to 40 and sets
            // cinemaPage to 3; the log line above prints the page before this increment.
            activity.cinemaPage = 1 + activity.cinemaPage;
        }
        super.onPostExecute(obj);
    }
}
