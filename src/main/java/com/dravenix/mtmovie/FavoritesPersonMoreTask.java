/*
 * Fetches one page for the person tab off the main thread, then on the main thread appends it to
 * FavoritesActivity.personItems, notifies personAdapter and moves personPage forward. The person
 * init task sets the same fields.
 */
package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import org.json.JSONException;

/**
 * Fetches person page personPage and appends it to personItems, which the person adapter reads.
 */
final class FavoritesPersonMoreTask extends AsyncTask
{
    final FavoritesActivity activity;
    /**
     * Carries the fetched page from doInBackground to onPostExecute, and stays null when parsing
     * fails.
     */
    List results;

    private FavoritesPersonMoreTask(FavoritesActivity favoritesactivity)
    {
        super();
        results = null;
        activity = favoritesactivity;
    }

     FavoritesPersonMoreTask(FavoritesActivity favoritesactivity, byte byte0)
    {
        this(favoritesactivity);
    }

    protected final Object doInBackground(Object aobj[])
    {
        int status = 0;
        try
        {
            results = activity.api.getFavoritePersons(activity.personPage);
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
            // The list grows here, on the UI thread, just before the adapter is told.
            activity.personItems.addAll(results);
            Log.e("mtime.mtmovie", (new StringBuilder(String.valueOf(activity.personItems.size()))).append("---").append(results.size()).append("++").append(activity.personPage).toString());
        }
        if(results != null && results.size() != 0 && activity.personAdapter != null)
        {
            activity.personAdapter.notifyDataSetChanged();
            // Example: personPage 3 with 20 new rows grows personItems from 40 to 60 and sets
            // personPage to 4; the log line above prints 60---20++3, before this increment.
            activity.personPage = 1 + activity.personPage;
        }
        super.onPostExecute(obj);
    }
}
