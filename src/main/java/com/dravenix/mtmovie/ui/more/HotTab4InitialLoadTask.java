/*
 * Loads page 1 of the current category into the fourth tab, with the progress view shown until it
 * finishes. When items arrive, doInBackground builds boxOfficeAdapter and advances boxOfficePage.
 * onPostExecute ends the pull-to-refresh state, hides the progress view, adds the load-more footer
 * for a full page and attaches the adapter.
 */
package com.dravenix.mtmovie.ui.more;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONException;

import com.dravenix.mtmovie.util.PrefsHelper;

/** 第四个标签页初始加载 */
final class HotTab4InitialLoadTask extends AsyncTask {

    HotTab4InitialLoadTask(MtimeHotActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        try {
            activity.boxOfficeItems = activity.api.getTopMovies(
                    activity.currentCategory, 1);
            MtimeHotActivity.forceReload = true;

        }
        catch (JSONException jsonexception) {
            // On a JSON error message 0 goes to the handler, and boxOfficeItems keeps whatever it
            // held, which the check below then reads.
            activity.messageHandler.sendEmptyMessage(0);
            jsonexception.printStackTrace();
        }
        if (activity.boxOfficeItems != null && activity.boxOfficeItems.size() > 0)
        {
            activity.boxOfficeAdapter = new HotListAdapter(activity,
                    activity.boxOfficeItems, activity);
            // boxOfficePage is the counter HotTab4LoadMoreTask reads, so the next load-more asks for
            // the following page.
            activity.boxOfficePage++;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        activity.fourthList.onRefreshComplete(PrefsHelper.getUpdateTime(
                activity, "HOT_REFRESH_TIME4"));
        activity.loadingProgress.setVisibility(View.GONE);
        // Exactly 20 items and no footer yet are both needed. A short page therefore shows no
        // load-more footer, and repeated loads add it only once.
        if (activity.boxOfficeItems != null
                && activity.boxOfficeItems.size() != 0
                && activity.boxOfficeItems.size() == 20
                && activity.fourthList.getFooterViewsCount() == 0)
        {
            activity.fourthList.addFooterView(activity.footerView);
        }
        // The list gets an adapter only after one has been built.
        if (activity.boxOfficeAdapter != null) {
            activity.fourthList.setAdapter(activity.boxOfficeAdapter);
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
