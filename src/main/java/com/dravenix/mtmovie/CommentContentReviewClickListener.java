/*
 * Click handler that opens ViewCommentActivity for the current review, passing type "review" and
 * the activity's commentId as the "id" extra.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

final class CommentContentReviewClickListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(activity, ViewCommentActivity.class);
		intent.putExtra("type", "review");
		intent.putExtra("id", activity.commentId);
		activity.startActivity(intent);
	}

	CommentContentReviewClickListener(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	final CommentContentActivity activity;
}
