/*
 * Loads a review's details. onPreExecute clears the content container and shows the loading bar,
 * doInBackground fetches by commentId into activity.review, and onPostExecute renders the review
 * through showReview and hides the bar.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;

import org.json.JSONException;

final class CommentContentLoadTask extends AsyncTask
{

	protected final Object doInBackground(Object aobj[])
	{
		try
		{
			activity.review = activity.api.getReviewDetail(activity.commentId);
		}
		catch (JSONException jsonexception)
		{
			// After a failure, review keeps whatever value it had before, and the bar is still
			// hidden in onPostExecute.
			activity.messageHandler.sendEmptyMessage(0);
			jsonexception.printStackTrace();
		}
		return null;
	}

	protected final void onPostExecute(Object obj)
	{
		// A null review leaves the container empty, because onPreExecute already cleared it.
		if (activity.review != null)
			CommentContentActivity.showReview(activity);
		activity.loadingBar.setVisibility(View.GONE);
		super.onPostExecute(obj);
	}

	protected final void onPreExecute()
	{
		activity.contentContainer.removeAllViews();
		activity.loadingBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	private CommentContentLoadTask(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	CommentContentLoadTask(CommentContentActivity commentcontentactivity, byte byte0)
	{
		this(commentcontentactivity);
	}

	final CommentContentActivity activity;
}
