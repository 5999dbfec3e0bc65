/*
 * Touch listener that returns false for every event, so it never consumes a touch and the view
 * handles it as usual.
 */
package com.dravenix.mtmovie;

import android.view.MotionEvent;
import android.view.View;

final class CommentContentNoopTouchListener
	implements View.OnTouchListener
{

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		return false;
	}

	CommentContentNoopTouchListener(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	final CommentContentActivity activity;
}
