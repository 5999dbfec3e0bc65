/*
 * Fetches the next page of the third tab in the background and, back on the UI thread, appends it
 * to topRatedItems and refreshes topRatedAdapter. topRatedPage advances only after a non-empty
 * page, so an error or an empty page means the same page is requested again.
 */
package com.dravenix.mtmovie.ui.more;

import android.os.AsyncTask;

import java.util.List;

import org.json.JSONException;

/** 第三个标签页加载更多 */
final class HotTab3LoadMoreTask extends AsyncTask<Object, Object, Object> {

    HotTab3LoadMoreTask(MtimeHotActivity activity) {
        this.activity = activity;
        pageItems = null;
    }

    /**
     * Appends the page numbered topRatedPage to topRatedItems.
     */
    @Override
    protected final Object doInBackground(Object[] objects) {
        // With the counter at 1, resetThirdTab runs on the background thread before the first page
        // is fetched.
        if (activity.topRatedPage == 1) {
            activity.resetThirdTab();
        }
        try {
            pageItems = activity.api.getTopMovies(
                    activity.currentCategory, activity.topRatedPage);
            MtimeHotActivity.forceReload = true;

        }
        catch (JSONException jsonexception) {
            // On a JSON error the handler receives message 0 and pageItems stays null, so the list
            // is left as it was.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if (pageItems != null && pageItems.size() > 0) {
            activity.topRatedItems.addAll(pageItems);
            activity.topRatedPage++;
            activity.topRatedAdapter.notifyDataSetChanged();
        }
        else if (activity.topRatedItems != null
                && activity.topRatedItems.size() != 0
                && activity.topRatedItems.size() % 20 == 0)
        {
            // After an empty or failed page, a list holding a whole number of 20-item pages, e.g.
            // 20, loses its load-more footer.
            activity.thirdList.removeFooterView(activity.footerView);
        }
        super.onPostExecute(obj);
    }

    final MtimeHotActivity activity;
    private List pageItems;
}
