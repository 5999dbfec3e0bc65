/*
 * Pull-to-refresh reload of the review channel. It fetches into the task's own list in the
 * background. On the UI thread it copies that list into activity.comments, updates or creates the
 * adapter, and then ends the refresh with the stored update time.
 */
package com.dravenix.mtmovie;

import android.os.AsyncTask;

import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.List;

import org.json.JSONException;

final class CommentLoadTask extends AsyncTask
{

	protected final Object doInBackground(Object aobj[])
	{
		try
		{
			// Fetching into a local list leaves the shown list untouched until onPostExecute runs
			// on the UI thread.
			comments = activity.api.getReviewChannel();
		}
		catch (JSONException jsonexception)
		{
			activity.messageHandler.sendEmptyMessage(0);
		}
		return null;
	}

	protected final void onPostExecute(Object obj)
	{
		// Replaces the shown list only when the fetched list is non-empty; otherwise nothing changes.
		if (comments != null && comments.size() != 0 && activity.comments != null)
		{
			// Clearing and refilling the same list object keeps the adapter, which holds that
			// list, in step, so notifyDataSetChanged is enough.
			activity.comments.clear();
			activity.comments.addAll(comments);
			if (activity.commentAdapter == null)
			{
				activity.commentAdapter = new CommentAdapter(activity, activity, activity.comments);
				activity.commentList.setAdapter(activity.commentAdapter);
			}
			else
				activity.commentAdapter.notifyDataSetChanged();
		}
		// Runs on every path, including a failed or empty fetch, so the refresh indicator always
		// stops.
		activity.commentList.onRefreshComplete(PrefsHelper.getUpdateTimeTwo(activity));
		super.onPostExecute(obj);
	}

	private CommentLoadTask(CommentActivity commentactivity)
	{
		comments = null;
		activity = commentactivity;
	}

	CommentLoadTask(CommentActivity commentactivity, byte byte0)
	{
		this(commentactivity);
	}

	final CommentActivity activity;
	/**
	 * Stays null when the fetch throws, which skips the replacement.
	 */
	List comments;
}
