/*
 * Loads the first page of comments for the activity's type and id and installs it in the list.
 * onPreExecute shows activity.loadingView. doInBackground fetches page 1 into activity.comments
 * and, when that list is non-empty, builds a CommentListAdapter over it. onPostExecute attaches
 * the adapter, calls ViewCommentActivity.bindList and hides the loading view.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;

final class CommentFirstPageTask extends AsyncTask {
    final ViewCommentActivity activity;

    private CommentFirstPageTask(final ViewCommentActivity context) {
        activity = context;
    }

    CommentFirstPageTask(final ViewCommentActivity context, final byte b) {
        this(context);
    }

    @Override
    protected final Object doInBackground(final Object... args) {
        try {
            activity.comments = activity.api.getComments(activity.type, activity.id, 1);
        } catch (JSONException e) {
            // A parse failure is reported to the activity's handler as message 0, and comments
            // keep whatever value they had before.
            activity.messageHandler.sendEmptyMessage(0);
            e.printStackTrace();
        }
        if (!(activity.comments == null || activity.comments.size() == 0)) {
            activity.adapter = new CommentListAdapter(activity, activity.comments, activity);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        // Only a full page of 20 or more comments adds the footer, since a shorter page means
        // there is nothing further to load.
        if (activity.comments != null && activity.comments.size() >= 20) {
            activity.listView.addFooterView(activity.footerView);
        }
        if (activity.adapter != null) {
            activity.listView.setAdapter(activity.adapter);
            Log.e("mtime.mtmovie", (new StringBuilder())
                    .append("size==_____").append(activity.adapter.getCount())
                    .toString());
            ViewCommentActivity.bindList(activity);
        }
        activity.loadingView.setVisibility(View.GONE);
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        activity.loadingView.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
