/*
 * Fetches the comment page at activity.pageIndex and, on the UI thread, appends it to
 * activity.comments. The adapter shares that list, so notifyDataSetChanged alone makes the new
 * rows appear.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import org.json.JSONException;

final class CommentNextPageTask extends AsyncTask {
    final ViewCommentActivity activity;
    /**
     * Filled in the background and read only in onPostExecute; stays null when the request throws.
     */
    private List loadedComments = null;

    private CommentNextPageTask(final ViewCommentActivity activity) {
        this.activity = activity;
    }

    CommentNextPageTask(final ViewCommentActivity activity, final byte b) {
        this(activity);
    }

    @Override
    protected final Object doInBackground(final Object ... args) {
        try {
            loadedComments = activity.api.getComments(activity.type, activity.id, activity.pageIndex);
        } catch (JSONException e) {
            activity.messageHandler.sendEmptyMessage(0);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        if (!(loadedComments == null || loadedComments.size() == 0) && activity.comments != null) {
            activity.comments.addAll(loadedComments);
            // pageIndex advances only after a non-empty page, so an empty or failed fetch asks for
            // the same page next time.
            activity.pageIndex++;
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
                Log.e("mtime.mtmovie", (new StringBuilder()).append("size==_____").append(activity.adapter.getCount()).toString());
            }
        }
        activity.loadingView.setVisibility(View.GONE);
        super.onPostExecute(result);
    }
}
