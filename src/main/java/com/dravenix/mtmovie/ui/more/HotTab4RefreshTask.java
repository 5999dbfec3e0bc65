package com.dravenix.mtmovie.ui.more;

import android.os.AsyncTask;

import org.json.JSONException;

import com.dravenix.mtmovie.util.PrefsHelper;

/** 第四个标签页刷新 */
final class HotTab4RefreshTask extends AsyncTask {

    HotTab4RefreshTask(MtimeHotActivity activity) {
        this.activity = activity;
    }

    /**
     * Refetches page 1 of the current category, sets the page counter back to page 2 and leaves
     * the footer unchanged.
     */
    @Override
    protected final Object doInBackground(Object[] objects) {
        try {
            activity.boxOfficeItems = activity.api
                    .getTopMovies(activity.currentCategory, 1);
            // Set only when the fetch succeeds. Load-more goes on from page 2 again.
            MtimeHotActivity.forceReload = true;
            activity.boxOfficePage = 2;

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
        if (activity.boxOfficeAdapter != null
                && activity.fourthList.getAdapter() != null)
        {
            activity.fourthList.setAdapter(activity.boxOfficeAdapter = new HotListAdapter(activity, activity.boxOfficeItems, activity));
        }

        // The refresh completes with the time stored under this tab's own key.
        activity.fourthList.onRefreshComplete(PrefsHelper.getUpdateTime(
                activity, "HOT_REFRESH_TIME4"));
        super.onPostExecute(obj);
    }

    final MtimeHotActivity activity;

}
