/*
 * Turns a fling on the news detail screen into moving to the next or previous news item. It
 * returns true only when one of the two moves is made.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Handles horizontal flings of more than 150 px: leftward calls showNextNews and rightward calls
 * showPreviousNews.
 */
final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	final NewsDetailActivity activity;
	
	private SwipeGestureListener(NewsDetailActivity newsdetailactivity) {
        this.activity = newsdetailactivity;
    }

	
	/**
	 * The byte argument is ignored. This constructor only delegates to the private one.
	 */
	SwipeGestureListener(NewsDetailActivity newsdetailactivity, byte byte0) {
        this(newsdetailactivity);
    }
	
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
		
		// Flings with more than 150 px of vertical travel are rejected, however far they move
		// sideways.
		if (Math.abs(e1.getY() - e2.getY()) > 150f) {
			return false;
		}
		
        // For example, a fling from x 400 to x 200 gives 200, which is over 150, so the next item
        // is shown.
        if(e1.getX() - e2.getX() > 150f){
			activity.showNextNews();
			return true;
        }else if(e1.getX() - e2.getX() < -150) {
			activity.showPreviousNews();
			return true;
        }
        return false;
    }
}
