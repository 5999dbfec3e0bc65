/*
 * Touch listener that passes events to the activity's gesture detector on older platform versions
 * and lets them through on newer ones.
 */
package com.dravenix.mtmovie;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

final class CommentContentScrollTouchListener
	implements View.OnTouchListener
{

	/**
	 * On older versions, the detector's return value decides whether the event is consumed.
	 */
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		// Gestures are only handled here on API level 10 and below
		return Build.VERSION.SDK_INT > 10 ? false : activity.gestureDetector.onTouchEvent(motionevent);
	}

	CommentContentScrollTouchListener(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	final CommentContentActivity activity;
}
