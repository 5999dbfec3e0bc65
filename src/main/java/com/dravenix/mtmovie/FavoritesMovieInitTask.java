package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;

import java.util.List;

import org.json.JSONException;

/**
 * Loads page 1 of movies into movieItems, replacing that list. The adapter goes in movieAdapter,
 * which FavoritesMovieMoreTask notifies.
 */
final class FavoritesMovieInitTask extends AsyncTask
{
    final FavoritesActivity activity;
    private List results;

    private FavoritesMovieInitTask(FavoritesActivity favoritesactivity)
    {
        super();
        activity = favoritesactivity;
    }

     FavoritesMovieInitTask(FavoritesActivity favoritesactivity, byte byte0)
    {
        this(favoritesactivity);
    }

    protected final Object doInBackground(Object aobj[])
    {
        try
        {
            results = activity.api.getFavoriteMovies(1);
        }
        catch(JSONException jsonexception)
        {
            // On a parse failure, movieItems keeps its previous value and message 0 goes to the
            // handler.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if(results != null && results.size() != 0)
        {
            activity.movieAdapter = new FavoriteMovieAdapter(activity, activity);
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
            activity.movieItems = results;
            activity.moviePage = 2;
        }
        if(activity.movieAdapter != null)
        {
            // Only a full first page of 20 gets the load-more footer.
            if(20 == activity.movieAdapter.getCount() && activity.movieListView.getFooterViewsCount() == 0)
            {
                activity.movieListView.addFooterView(activity.footerView);
            }
            activity.movieListView.setAdapter(activity.movieAdapter);
        }
        super.onPostExecute(obj);
    }

    protected final void onPreExecute()
    {
        activity.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
