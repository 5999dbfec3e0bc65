/*
 * Fetches the next page of the second tab in the background and, on the UI thread, appends it to
 * comingSoonItems and refreshes comingSoonAdapter. comingSoonPage moves on only when a non-empty
 * page arrives, so a failed or empty fetch leaves the counter on the same page.
 */
package com.dravenix.mtmovie.ui.more;

import android.os.AsyncTask;

import java.util.List;

import org.json.JSONException;

/** 第二个标签页加载更多 */
final class HotTab2LoadMoreTask extends AsyncTask<Object, Object, Object> {

    HotTab2LoadMoreTask(MtimeHotActivity activity) {
        this.activity = activity;
        pageItems = null;
    }

    /**
     * Appends the page numbered comingSoonPage to comingSoonItems.
     */
    @Override
    protected final Object doInBackground(Object[] objects) {
        // A counter still at 1 makes resetSecondTab run, on the background thread, before page 1
        // is requested.
        if (activity.comingSoonPage == 1) {
            activity.resetSecondTab();
        }
        try {
            pageItems = activity.api.getTopMovies(
                    activity.currentCategory, activity.comingSoonPage);
            MtimeHotActivity.forceReload = true;

        }
        catch (JSONException jsonexception) {
            // A JSON error sends message 0 to the activity's handler and leaves pageItems null, so
            // nothing is appended.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if (pageItems != null && pageItems.size() > 0) {
            activity.comingSoonItems.addAll(pageItems);
            activity.comingSoonPage++;
            activity.comingSoonAdapter.notifyDataSetChanged();
        }
        else if (activity.comingSoonItems != null
                && activity.comingSoonItems.size() != 0
                && activity.comingSoonItems.size() % 20 == 0)
        {
            // When no page arrived and the list is an exact multiple of 20 items, e.g. 60, the
            // load-more footer is removed.
            activity.secondList.removeFooterView(activity.footerView);
        }
        super.onPostExecute(obj);
    }

    final MtimeHotActivity activity;
    private List pageItems;

}
