package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;

import org.json.JSONException;

/**
 * Loads page 1 of cinemas into videoItems, replacing that list. It feeds videoAdapter and
 * listView4, which FavoritesCinemaMoreTask keeps using.
 */
final class FavoritesCinemaInitTask extends AsyncTask
{
    final FavoritesActivity activity;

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
            activity.videoItems = activity.OrderRepository.getFavoriteCinemas(1);
        }
        catch(JSONException jsonexception)
        {
            // On a parse failure, videoItems keeps its previous value and message 0 goes to the
            // handler.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if(activity.videoItems != null && activity.videoItems.size() != 0)
        {
            activity.videoAdapter = new FavoritesCinemaAdapter(activity, activity);
        }
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        activity.loadingBar.setVisibility(View.GONE);
        if(activity.videoAdapter != null)
        {
            // Only a full first page of 20 gets the load-more footer.
            if(20 == activity.videoAdapter.getCount() && activity.listView4.getFooterViewsCount() == 0)
            {
                activity.listView4.addFooterView(activity.headerView);
            }
            activity.listView4.setAdapter(activity.videoAdapter);
        }
        super.onPostExecute(obj);
    }

    protected final void onPreExecute()
    {
        activity.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
