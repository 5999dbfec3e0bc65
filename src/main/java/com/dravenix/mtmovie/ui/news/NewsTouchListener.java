package com.dravenix.mtmovie.ui.news;

import android.view.MotionEvent;
import android.view.View;

final class NewsTouchListener implements android.view.View.OnTouchListener {

	final NewsDetailActivity activity;

	NewsTouchListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		// Above API level 10 the gesture detector sees the touch and the view still gets it; older
		// releases route it through the gesture detector only.
		if (android.os.Build.VERSION.SDK_INT > 10) {
			activity.gestureDetector.onTouchEvent(motionevent);
			return false;
		} else {
			return activity.gestureDetector.onTouchEvent(motionevent);
		}
	}
}
