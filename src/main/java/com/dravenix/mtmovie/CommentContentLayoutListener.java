/*
 * Global-layout listener that copies the bottom bar's measured height into the activity's
 * bottomPadding on every layout pass, so the value follows size changes.
 */
package com.dravenix.mtmovie;

import android.view.ViewTreeObserver;

final class CommentContentLayoutListener
	implements ViewTreeObserver.OnGlobalLayoutListener
{

	public final void onGlobalLayout()
	{
		activity.bottomPadding = activity.bottomBar.getMeasuredHeight();
	}

	CommentContentLayoutListener(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	final CommentContentActivity activity;
}
