/*
 * Hands each touch on a view to the activity's gesture detector. The view receives false whenever
 * the detector does not consume the touch.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.MotionEvent;
import android.view.View;

// Forwards touch events to the activity's gesture detector
final class PhotoTouchListener implements View.OnTouchListener {

    PhotoTouchListener(PhotoNewsActivity photonewsactivity) {
		this.activity = photonewsactivity;
	}

	final PhotoNewsActivity activity;
		
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
        return activity.gestureDetector.onTouchEvent(event);
    }
}
