/*
 * Click handler that opens ShareActivity for the current review with type "review", its id, title
 * and URL.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

final class CommentContentShareButtonListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(activity, ShareActivity.class);
		intent.putExtra("type", "review");
		intent.putExtra("id", activity.commentId);
		// Title and URL come from activity.review, which CommentContentLoadTask fills, so the
		// click relies on the review having loaded.
		intent.putExtra("title", activity.review.getTitle());
		intent.putExtra("url", activity.review.getUrl());
		activity.startActivity(intent);
	}

	CommentContentShareButtonListener(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	final CommentContentActivity activity;
}
