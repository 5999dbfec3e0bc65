package com.dravenix.mtmovie;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a horizontal fling into a call on the activity. Vertical drift of more than 150px cancels
 * it.
 */
final class CommentSwipeListener extends GestureDetector.SimpleOnGestureListener {
    final CommentContentActivity activity;

    private CommentSwipeListener(CommentContentActivity commentcontentactivity)
    {
        super();
        activity = commentcontentactivity;
    }

     CommentSwipeListener(CommentContentActivity commentcontentactivity, byte byte0)
    {
        this(commentcontentactivity);
    }

    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        boolean flag = false;
        // Only mostly horizontal flings of more than 150px switch the comment
        if(Math.abs(motionevent.getY() - motionevent1.getY()) <= 150F)
        {
            // This is positive when the finger moved left. A start X of 400 and an end X of 200
            // gives 200 and calls showNextComment; the reverse calls showPreviousComment.
            float f2 = motionevent.getX() - motionevent1.getX();
            if(f2 > 150F)
            {
                CommentContentActivity.showNextComment(activity);
                flag = true;
            } else
            if(f2 < -150F)
            {
                CommentContentActivity.showPreviousComment(activity);
                flag = true;
            }
        }
        // This is true only when one of the two calls ran.
        return flag;
    }

    public final boolean onSingleTapUp(MotionEvent motionevent)
    {
        return super.onSingleTapUp(motionevent);
    }
}
