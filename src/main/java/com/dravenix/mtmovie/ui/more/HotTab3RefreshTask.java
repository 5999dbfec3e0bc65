package com.dravenix.mtmovie.ui.more;

import android.os.AsyncTask;

import org.json.JSONException;

import com.dravenix.mtmovie.util.PrefsHelper;

/** 第三个标签页刷新 */
final class HotTab3RefreshTask extends AsyncTask {

    HotTab3RefreshTask(MtimeHotActivity activity) {
        this.activity = activity;
    }

    /**
     * Refetches page 1 of the current category, sets the page counter back to page 2 and leaves
     * the footer unchanged.
     */
    @Override
    protected final Object doInBackground(Object[] objects) {
        try {
            activity.topRatedItems = activity.api
                    .getTopMovies(activity.currentCategory, 1);
            // Set only when the fetch succeeds. Load-more goes on from page 2 again.
            MtimeHotActivity.forceReload = true;
            activity.topRatedPage = 2;

        }
        catch (JSONException jsonexception) {
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // The refreshed list gets a new adapter, only when one exists and the list already has an
        // adapter set.
        if (activity.topRatedAdapter != null
                && activity.thirdList.getAdapter() != null)
        {
            activity.thirdList.setAdapter(activity.topRatedAdapter = new HotListAdapter(activity, activity.topRatedItems, activity));
        }

        // The refresh completes with the time stored under this tab's own key.
        activity.thirdList.onRefreshComplete(PrefsHelper.getUpdateTime(
                activity, "HOT_REFRESH_TIME3"));
        super.onPostExecute(obj);
    }

    final MtimeHotActivity activity;

}
