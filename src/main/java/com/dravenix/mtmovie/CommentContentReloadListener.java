/*
 * Click handler that only calls toggleBars, the same action a JavaScript alert triggers on the
 * review page.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class CommentContentReloadListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		CommentContentActivity.toggleBars(activity);
	}

	CommentContentReloadListener(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	final CommentContentActivity activity;
}
