package com.dravenix.mtmovie.ui.more;

import android.os.AsyncTask;

import org.json.JSONException;

import com.dravenix.mtmovie.util.PrefsHelper;

/** 第一个标签页刷新 */
final class HotTab1RefreshTask extends AsyncTask {

    HotTab1RefreshTask(MtimeHotActivity activity) {
        this.activity = activity;
    }

    /**
     * Refetches page 1 of the current category and sets the page counter back to page 2.
     */
    @Override
    protected final Object doInBackground(Object[] objects) {
        try {
            activity.nowPlayingItems = activity.api
                    .getTopMovies(activity.currentCategory, 1);
            // Set only when the fetch succeeds. Load-more goes on from page 2 again.
            MtimeHotActivity.forceReload = true;
            activity.nowPlayingPage = 2;

        }
        catch (JSONException jsonexception) {
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // The footer is added only for a full page of exactly 20 items.
        if (activity.nowPlayingItems != null
                && activity.nowPlayingItems.size() != 0
                && activity.nowPlayingItems.size() == 20
                && activity.firstList.getFooterViewsCount() == 0)
        {
            activity.firstList.addFooterView(activity.footerView);
        }
        // The refreshed list gets a new adapter, only when one exists and the list already has an
        // adapter set.
        if (activity.nowPlayingAdapter != null
                && activity.firstList.getAdapter() != null)
        {
            activity.firstList.setAdapter(activity.nowPlayingAdapter = new HotListAdapter(activity, activity.nowPlayingItems, activity));
        }
        // The refresh header is completed last, with the time stored under this tab's own key.
        activity.firstList.onRefreshComplete(PrefsHelper.getUpdateTime(
                activity, "HOT_REFRESH_TIME1"));
        super.onPostExecute(obj);
    }

    final MtimeHotActivity activity;

}
