package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;

import org.json.JSONException;

/**
 * Loads page 1 of movies into newsItems, replacing that list. The adapter goes in photoAdapter,
 * which FavoritesMovieMoreTask notifies.
 */
final class FavoritesMovieInitTask extends AsyncTask
{
    final FavoritesActivity activity;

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
            activity.newsItems = activity.OrderRepository.getFavoriteMovies(1);
        }
        catch(JSONException jsonexception)
        {
            // On a parse failure, newsItems keeps its previous value and message 0 goes to the
            // handler.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if(activity.newsItems != null && activity.newsItems.size() != 0)
        {
            activity.photoAdapter = new FavoriteMovieAdapter(activity, activity);
        }
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        activity.loadingBar.setVisibility(View.GONE);
        if(activity.photoAdapter != null)
        {
            // Only a full first page of 20 gets the load-more footer.
            if(20 == activity.photoAdapter.getCount() && activity.listView2.getFooterViewsCount() == 0)
            {
                activity.listView2.addFooterView(activity.headerView);
            }
            activity.listView2.setAdapter(activity.photoAdapter);
        }
        super.onPostExecute(obj);
    }

    protected final void onPreExecute()
    {
        activity.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
