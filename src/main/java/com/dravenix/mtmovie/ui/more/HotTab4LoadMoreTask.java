/*
 * Fetches the next page of the fourth tab in the background and, on the UI thread, appends it to
 * boxOfficeItems and refreshes boxOfficeAdapter. boxOfficePage moves on only after a non-empty
 * page, so a failed or empty fetch is retried with the same page number.
 */
package com.dravenix.mtmovie.ui.more;

import android.os.AsyncTask;

import java.util.List;

import org.json.JSONException;

/** 第四个标签页加载更多 */
final class HotTab4LoadMoreTask extends AsyncTask<Object, Object, Object> {

    HotTab4LoadMoreTask(MtimeHotActivity activity) {
        this.activity = activity;
        pageItems = null;
    }

    /**
     * Appends the page numbered boxOfficePage to boxOfficeItems.
     */
    @Override
    protected final Object doInBackground(Object[] objects) {
        // A counter of 1 makes resetFourthTab run, off the UI thread, before page 1 is fetched.
        if (activity.boxOfficePage == 1) {
            activity.resetFourthTab();
        }
        try {
            pageItems = activity.api.getTopMovies(
                    activity.currentCategory, activity.boxOfficePage);
            MtimeHotActivity.forceReload = true;

        }
        catch (JSONException jsonexception) {
            // A JSON error sends message 0 to the handler and keeps pageItems null, so
            // onPostExecute appends nothing.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if (pageItems != null && pageItems.size() > 0) {
            activity.boxOfficeItems.addAll(pageItems);
            activity.boxOfficePage++;
            activity.boxOfficeAdapter.notifyDataSetChanged();
        }
        else if (activity.boxOfficeItems != null
                && activity.boxOfficeItems.size() != 0
                && activity.boxOfficeItems.size() % 20 == 0)
        {
            // When nothing arrived and the list size is a multiple of 20, e.g. 80, the load-more
            // footer is removed.
            activity.fourthList.removeFooterView(activity.footerView);
        }
        super.onPostExecute(obj);
    }

    final MtimeHotActivity activity;
    private List pageItems;

}
