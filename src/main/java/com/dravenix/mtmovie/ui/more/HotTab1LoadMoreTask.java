/*
 * Fetches the next page of the first tab in the background, then on the UI thread appends it to
 * nowPlayingItems and refreshes the adapter. The page counter advances only when a non-empty page
 * arrives, so after a failed or empty fetch the same page is asked for again.
 */
package com.dravenix.mtmovie.ui.more;

import android.os.AsyncTask;

import java.util.List;

import org.json.JSONException;

/** 第一个标签页加载更多 */
final class HotTab1LoadMoreTask extends AsyncTask<Object, Object, Object> {

    HotTab1LoadMoreTask(MtimeHotActivity activity) {
        this.activity = activity;
        pageItems = null;
    }

    /**
     * Appends the page numbered nowPlayingPage to nowPlayingItems.
     */
    @Override
    protected final Object doInBackground(Object[] objects) {
        // While the counter is still 1, resetFirstTab runs on the background thread before page 1
        // is fetched.
        if (activity.nowPlayingPage == 1) {
            activity.resetFirstTab();
        }
        try {
            pageItems = activity.api.getTopMovies(
                    activity.currentCategory, activity.nowPlayingPage);
            MtimeHotActivity.forceReload = true;

        }
        catch (JSONException jsonexception) {
            // On a JSON error, message 0 goes to the activity's handler and pageItems stays null,
            // so onPostExecute appends nothing.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if (pageItems != null && pageItems.size() > 0) {
            activity.nowPlayingItems.addAll(pageItems);
            activity.nowPlayingPage++;
            activity.nowPlayingAdapter.notifyDataSetChanged();
        }
        else if (activity.nowPlayingItems != null
                && activity.nowPlayingItems.size() != 0
                && activity.nowPlayingItems.size() % 20 == 0)
        {
            // After an empty or failed page, the load-more footer is removed when the list holds a
            // whole number of 20-item pages, e.g. 40 items.
            activity.firstList.removeFooterView(activity.footerView);
        }
        super.onPostExecute(obj);
    }

    final MtimeHotActivity activity;
    private List pageItems;
}
