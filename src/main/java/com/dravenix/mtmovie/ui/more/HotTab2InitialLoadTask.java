/*
 * Loads page 1 of the current category into the second tab in the background and shows the
 * progress view meanwhile. On success, doInBackground builds the tab's adapter and advances
 * comingSoonPage. onPostExecute then ends the pull-to-refresh state, hides the progress view, adds
 * the load-more footer for a full page and attaches the adapter.
 */
package com.dravenix.mtmovie.ui.more;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONException;

import com.dravenix.mtmovie.util.PrefsHelper;

/** 第二个标签页初始加载 */
final class HotTab2InitialLoadTask extends AsyncTask {

    HotTab2InitialLoadTask(MtimeHotActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        try {
            activity.comingSoonItems = activity.api
                    .getTopMovies(activity.currentCategory, 1);
            MtimeHotActivity.forceReload = true;
        }
        catch (JSONException jsonexception) {
            // On a JSON error the handler gets message 0, and comingSoonItems keeps its earlier
            // value, which the check below still reads.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if (activity.comingSoonItems != null
                && activity.comingSoonItems.size() > 0)
        {
            activity.comingSoonAdapter = new HotListAdapter(activity,
                    activity.comingSoonItems, activity);
            // comingSoonPage is the counter HotTab2LoadMoreTask reads, so the next load-more asks
            // for the following page.
            activity.comingSoonPage++;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        activity.secondList.onRefreshComplete(PrefsHelper.getUpdateTime(
                activity, "HOT_REFRESH_TIME2"));
        activity.loadingProgress.setVisibility(View.GONE);
        // The footer is added only for exactly 20 items and only when none is present. A short
        // first page gets no footer, and repeated loads add it once.
        if (activity.comingSoonItems != null
                && activity.comingSoonItems.size() != 0
                && activity.comingSoonItems.size() == 20
                && activity.secondList.getFooterViewsCount() == 0)
        {
            activity.secondList.addFooterView(activity.footerView);
        }
        // The adapter is attached only once one has been built.
        if (activity.comingSoonAdapter != null) {
            activity.secondList.setAdapter(activity.comingSoonAdapter);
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
