/*
 * Reloads page 1 of the comments for a pull-to-refresh. The result goes into a task field first.
 * It replaces activity.comments, the adapter and the list binding only when it is non-empty, so an
 * empty or failed reload leaves the shown list unchanged.
 */
package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.util.Log;

import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.List;

import org.json.JSONException;

final class CommentRefreshTask extends AsyncTask {
    final ViewCommentActivity activity;
    /**
     * Holds the background result apart from activity.comments, so the list being shown is not
     * swapped while doInBackground is still running.
     */
    List comments = null;

    private CommentRefreshTask(final ViewCommentActivity activity) {
        this.activity = activity;
    }

    CommentRefreshTask(final ViewCommentActivity activity, final byte b) {
        this(activity);
    }

    @Override
    protected final Object doInBackground(final Object ... args) {
        try {
            comments = activity.api.getComments(activity.type, activity.id, 1);
        } catch (JSONException e) {
            // A parse error reports message 0 to the activity's handler and leaves this field
            // null.
            activity.messageHandler.sendEmptyMessage(0);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        if (!(comments == null || comments.size() == 0)) {
            activity.comments = comments;
            // A new adapter is built, also for a list that had none because it was empty.
            activity.adapter = new CommentListAdapter(activity, activity.comments, activity);
            activity.listView.setAdapter(activity.adapter);
            ViewCommentActivity.bindList(activity);
            Log.e("mtime.mtmovie", (new StringBuilder()).append("size==_____").append(activity.adapter.getCount()).toString());
        }
        // Always ends the refresh animation, even on failure, and shows the time
        // CommentThreadRefreshListener stored.
        activity.listView.onRefreshComplete(PrefsHelper.getUpdateTime(activity, AppConfig.updateKey));
        super.onPostExecute(result);
    }
}
