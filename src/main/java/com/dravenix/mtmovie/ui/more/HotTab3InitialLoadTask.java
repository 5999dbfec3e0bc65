/*
 * Loads page 1 of the current category into the third tab while the progress view shows. A
 * non-empty result gets its adapter built in doInBackground and advances topRatedPage.
 * onPostExecute ends the pull-to-refresh state, hides the progress view, adds the load-more footer
 * when the page is full and attaches the adapter.
 */
package com.dravenix.mtmovie.ui.more;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONException;

import com.dravenix.mtmovie.util.PrefsHelper;

/** 第三个标签页初始加载 */
final class HotTab3InitialLoadTask extends AsyncTask {

    HotTab3InitialLoadTask(MtimeHotActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        try {
            activity.topRatedItems = activity.api.getTopMovies(
                    activity.currentCategory, 1);
            MtimeHotActivity.forceReload = true;
        }
        catch (JSONException jsonexception) {
            // A JSON error sends message 0 to the handler, and topRatedItems keeps its earlier
            // value for the check below.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if (activity.topRatedItems != null && activity.topRatedItems.size() > 0)
        {
            activity.topRatedAdapter = new HotListAdapter(activity,
                    activity.topRatedItems, activity);
            // topRatedPage is the counter HotTab3LoadMoreTask reads, so the next load-more asks
            // for the following page.
            activity.topRatedPage++;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        activity.thirdList.onRefreshComplete(PrefsHelper.getUpdateTime(
                activity, "HOT_REFRESH_TIME3"));
        activity.loadingProgress.setVisibility(View.GONE);
        // The footer is added only when exactly 20 items arrived and the list has none yet, so a
        // short page gets no load-more footer and it is never added twice.
        if (activity.topRatedItems != null
                && activity.topRatedItems.size() != 0
                && activity.topRatedItems.size() == 20
                && activity.thirdList.getFooterViewsCount() == 0)
        {
            activity.thirdList.addFooterView(activity.footerView);
        }
        // The list gets an adapter only once one exists.
        if (activity.topRatedAdapter != null) {
            activity.thirdList.setAdapter(activity.topRatedAdapter);
        }
        super.onPostExecute(obj);
    }

    @Override
    protected final void onPreExecute() {
        activity.loadingProgress.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    final MtimeHotActivity activity;

}
