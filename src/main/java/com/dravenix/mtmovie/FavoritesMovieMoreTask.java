package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import org.json.JSONException;

/**
 * Fetches movie page moviePage and appends it to movieItems, which movieAdapter reads.
 */
final class FavoritesMovieMoreTask extends AsyncTask
{
    final FavoritesActivity activity;
    List results;

    private FavoritesMovieMoreTask(FavoritesActivity favoritesactivity)
    {
        super();
        results = null;
        activity = favoritesactivity;
    }

     FavoritesMovieMoreTask(FavoritesActivity favoritesactivity, byte byte0)
    {
        this(favoritesactivity);
    }

    protected final Object doInBackground(Object aobj[])
    {
        int status = 0;
        try
        {
            results = activity.api.getFavoriteMovies(activity.moviePage);
        }
        catch(JSONException jsonexception)
        {
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if(results != null && results.size() != 0)
        {
            // The list grows in onPostExecute, on the main thread, before the adapter is told.
            // Status 1 marks a non-empty page, but onPostExecute checks results directly instead.
            status = 1;
        }
        return Integer.valueOf(status);
    }

    protected final void onPostExecute(Object obj)
    {
        if(results != null && results.size() != 0)
        {
            activity.movieItems.addAll(results);
            Log.e("mtime.mtmovie", (new StringBuilder(String.valueOf(activity.movieItems.size()))).append("---").append(results.size()).append("++").append(activity.moviePage).toString());
        }
        if(results != null && results.size() != 0 && activity.movieAdapter != null)
        {
            activity.movieAdapter.notifyDataSetChanged();
            // moviePage advances only after a non-empty page with an adapter present, so a failed
            // or empty fetch retries the same page.
            activity.moviePage = 1 + activity.moviePage;
        }
        super.onPostExecute(obj);
    }
}
