/*
 * Passes every touch on the bound view to the activity's gesture detector, and reports the event
 * consumed only when the detector handled it.
 */
package com.dravenix.mtmovie;

import android.view.MotionEvent;
import android.view.View;

final class ImageTouchListener implements View.OnTouchListener {
    final ImageViewFlipperActivity activity;

    ImageTouchListener(ImageViewFlipperActivity imageviewflipperactivity) {
        activity = imageviewflipperactivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        return activity.gestureDetector.onTouchEvent(motionevent);
    }
}
