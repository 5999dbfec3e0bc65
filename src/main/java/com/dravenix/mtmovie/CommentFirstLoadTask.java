/*
 * First load of the review channel. It fetches the list into activity.comments, builds the adapter
 * in the background only when the list has entries, then hides the loading bar and shows the list.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;

import org.json.JSONException;

final class CommentFirstLoadTask extends AsyncTask
{

	protected final Object doInBackground(Object aobj[])
	{
		try
		{
			activity.comments = activity.api.getReviewChannel();
		}
		catch (JSONException jsonexception)
		{
			activity.messageHandler.sendEmptyMessage(0);
		}
		// The check also runs after a JSONException, so message 0 can be sent twice when the fetch
		// throws and the list is still null.
		if (activity.comments == null || activity.comments.size() == 0)
			activity.messageHandler.sendEmptyMessage(0);
		else
			activity.commentAdapter = new CommentAdapter(activity, activity, activity.comments);
		return null;
	}

	protected final void onPostExecute(Object obj)
	{
		activity.loadingBar.setVisibility(View.GONE);
		// Without an adapter, the list is still made visible, but it is empty.
		if (activity.commentAdapter != null)
			activity.commentList.setAdapter(activity.commentAdapter);
		activity.commentList.setVisibility(View.VISIBLE);
		super.onPostExecute(obj);
	}

	private CommentFirstLoadTask(CommentActivity commentactivity)
	{
		activity = commentactivity;
	}

	CommentFirstLoadTask(CommentActivity commentactivity, byte byte0)
	{
		this(commentactivity);
	}

	final CommentActivity activity;
}
