package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;

import java.util.List;

import org.json.JSONException;

/**
 * Loads page 1 of cinemas into cinemaItems, replacing that list. It feeds cinemaAdapter and
 * cinemaListView, which FavoritesCinemaMoreTask keeps using.
 */
final class FavoritesCinemaInitTask extends AsyncTask
{
    final FavoritesActivity activity;
    private List results;

    private FavoritesCinemaInitTask(FavoritesActivity favoritesactivity)
    {
        super();
        activity = favoritesactivity;
    }

     FavoritesCinemaInitTask(FavoritesActivity favoritesactivity, byte byte0)
    {
        this(favoritesactivity);
    }

    protected final Object doInBackground(Object aobj[])
    {
        try
        {
            results = activity.api.getFavoriteCinemas(1);
        }
        catch(JSONException jsonexception)
        {
            // On a parse failure, cinemaItems keeps its previous value and message 0 goes to the
            // handler.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if(results != null && results.size() != 0)
        {
            activity.cinemaAdapter = new FavoritesCinemaAdapter(activity, activity);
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
            activity.cinemaItems = results;
            activity.cinemaPage = 2;
        }
        if(activity.cinemaAdapter != null)
        {
            // Only a full first page of 20 gets the load-more footer.
            if(20 == activity.cinemaAdapter.getCount() && activity.cinemaListView.getFooterViewsCount() == 0)
            {
                activity.cinemaListView.addFooterView(activity.footerView);
            }
            activity.cinemaListView.setAdapter(activity.cinemaAdapter);
        }
        super.onPostExecute(obj);
    }

    protected final void onPreExecute()
    {
        activity.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
