package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;

import org.json.JSONException;

/**
 * Loads page 1 of reviews into reviewItems, replacing that list. MovieCommentAdapter is given that
 * list and stored in reviewAdapter.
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
            activity.reviewItems = activity.api.getFavoriteReviews(1);
            // Paging goes on from page 2 again.
            activity.reviewPage = 2;
        }
        catch(JSONException jsonexception)
        {
            // On a parse failure, reviewItems keeps its previous value and message 0 goes to the
            // handler.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if(activity.reviewItems != null && activity.reviewItems.size() != 0)
        {
            activity.reviewAdapter = new MovieCommentAdapter(activity, activity, activity.reviewItems);
        }
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        activity.loadingBar.setVisibility(View.GONE);
        if(activity.reviewAdapter != null)
        {
            // Only a full first page of 20 gets the load-more footer.
            if(activity.reviewAdapter.getCount() == 20 && activity.reviewListView.getFooterViewsCount() == 0)
            {
                activity.reviewListView.addFooterView(activity.footerView);
            }
            activity.reviewListView.setAdapter(activity.reviewAdapter);
        }
        super.onPostExecute(obj);
    }

    protected final void onPreExecute()
    {
        activity.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
