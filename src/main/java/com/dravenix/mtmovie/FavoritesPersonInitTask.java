package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;

import java.util.List;

import org.json.JSONException;

/**
 * Loads page 1 of persons into personItems, replacing that list. The adapter is stored in
 * personAdapter, which FavoritesPersonMoreTask also notifies.
 */
final class FavoritesPersonInitTask extends AsyncTask
{
    final FavoritesActivity activity;
    private List results;

    private FavoritesPersonInitTask(FavoritesActivity favoritesactivity)
    {
        super();
        activity = favoritesactivity;
    }

     FavoritesPersonInitTask(FavoritesActivity favoritesactivity, byte byte0)
    {
        this(favoritesactivity);
    }

    protected final Object doInBackground(Object aobj[])
    {
        try
        {
            results = activity.api.getFavoritePersons(1);
        }
        catch(JSONException jsonexception)
        {
            // On a parse failure, personItems keeps its previous value and message 0 goes to the
            // handler.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if(results != null && results.size() != 0)
        {
            activity.personAdapter = new FavoritesPersonAdapter(activity, activity);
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
            activity.personItems = results;
            activity.personPage = 2;
        }
        if(activity.personAdapter != null)
        {
            // A full first page of exactly 20 adds the load-more footer; fewer means there is no
            // next page.
            if(20 == activity.personAdapter.getCount() && activity.personListView.getFooterViewsCount() == 0)
            {
                activity.personListView.addFooterView(activity.footerView);
            }
            activity.personListView.setAdapter(activity.personAdapter);
        }
        super.onPostExecute(obj);
    }

    protected final void onPreExecute()
    {
        activity.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
