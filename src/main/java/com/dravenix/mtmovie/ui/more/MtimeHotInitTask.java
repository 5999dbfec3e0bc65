/*
 * AsyncTask that loads the first page of the first tab. doInBackground fetches top movies for
 * currentCategory, page 1, into nowPlayingItems and sets forceReload. A JSONException sends
 * message 0 to messageHandler instead. For a non-empty list it builds the HotListAdapter and
 * advances nowPlayingPage. onPostExecute hides the progress shown in onPreExecute and may add the
 * footer, then sets the adapter if one exists.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;
import android.os.AsyncTask;

import org.json.JSONException;

final class MtimeHotInitTask extends AsyncTask
{
    final MtimeHotActivity activity;
    
    MtimeHotInitTask(final MtimeHotActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Only delegates to the one-argument constructor. The byte is ignored.
     */
    MtimeHotInitTask(final MtimeHotActivity activity, final byte unused) {
        this(activity);
    }
    
    @Override
    protected final Object doInBackground(final Object... array) {
        try {
            this.activity.nowPlayingItems = this.activity.api.getTopMovies(this.activity.currentCategory, 1);
            MtimeHotActivity.forceReload = true;
        }
        catch (JSONException ex) {
            this.activity.messageHandler.sendEmptyMessage(0);
            ex.printStackTrace();
        }
        // This check also runs after a JSONException, when nowPlayingItems still holds any earlier
        // list. That list then gets a new adapter, and the page counter still advances.
        if (this.activity.nowPlayingItems != null && this.activity.nowPlayingItems.size() > 0) {
            this.activity.nowPlayingAdapter = new HotListAdapter(this.activity, this.activity.nowPlayingItems, this.activity);
            final MtimeHotActivity hotActivity = this.activity;
            ++hotActivity.nowPlayingPage;
        }
        return null;
    }
    
    @Override
    protected final void onPostExecute(final Object o) {
        this.activity.loadingProgress.setVisibility(View.GONE);
        if (this.activity.nowPlayingItems != null && this.activity.nowPlayingItems.size() > 0) {
            // a full first page means more items can be loaded
            if (this.activity.nowPlayingItems.size() == 20 && this.activity.firstList.getFooterViewsCount() == 0) {
                // Added only when no footer exists yet, so running the task again does not add
                // footerView twice.
                this.activity.firstList.addFooterView(this.activity.footerView);
            }
        }
        if (this.activity.nowPlayingAdapter != null) {
            this.activity.firstList.setAdapter(this.activity.nowPlayingAdapter);
        }
        super.onPostExecute(o);
    }
    
    @Override
    protected final void onPreExecute() {
        this.activity.loadingProgress.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
