package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;

import org.json.JSONException;

/**
 * Loads page 1 of reviews into cinemaItems, replacing that list. MovieCommentAdapter is given that
 * list and stored in newsAdapter.
 */
final class FavoritesReviewInitTask extends AsyncTask
{
    final FavoritesActivity activity;

    private FavoritesReviewInitTask(FavoritesActivity favoritesactivity)
    {
        super();
        activity = favoritesactivity;
    }

     FavoritesReviewInitTask(FavoritesActivity favoritesactivity, byte byte0)
    {
        this(favoritesactivity);
    }

    protected final Object doInBackground(Object aobj[])
    {
        try
        {
            activity.cinemaItems = activity.OrderRepository.getFavoriteReviews(1);
        }
        catch(JSONException jsonexception)
        {
            // On a parse failure, cinemaItems keeps its previous value and message 0 goes to the
            // handler.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if(activity.cinemaItems != null && activity.cinemaItems.size() != 0)
        {
            activity.newsAdapter = new MovieCommentAdapter(activity, activity, activity.cinemaItems);
        }
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        activity.loadingBar.setVisibility(View.GONE);
        if(activity.newsAdapter != null)
        {
            // Only a full first page of 20 gets the load-more footer.
            if(activity.newsAdapter.getCount() == 20 && activity.listView1.getFooterViewsCount() == 0)
            {
                activity.listView1.addFooterView(activity.headerView);
            }
            activity.listView1.setAdapter(activity.newsAdapter);
        }
        super.onPostExecute(obj);
    }

    protected final void onPreExecute()
    {
        activity.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
