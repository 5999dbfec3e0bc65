/*
 * Turns gestures on the three-slot image viewer into navigation. The activity cycles three
 * ImageViews through currentIndex 0 to 2, while rotationState is the position in imageList. A
 * fling loads the next or previous URL into the slot about to appear, fits it, animates the
 * ViewFlipper and updates the page counter. A double tap refits the current image, and a single
 * tap toggles the title bar and page counter.
 */
package com.dravenix.mtmovie;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewFlipperActivity activity;

    ImageGestureListener(ImageViewFlipperActivity imageviewflipperactivity) {
        activity = imageviewflipperactivity;
    }

    /**
     * The default branch also covers index 0, so any index other than 1 or 2 maps to the first
     * view.
     */
    public final boolean onDoubleTap(MotionEvent motionevent) {
        ImageView imageview = (ImageView) activity.findViewById(R.id.image1);
        switch (activity.currentIndex) {
        default:
            imageview = (ImageView) activity.findViewById(R.id.image1);
            break;

        case 1:
            imageview = (ImageView) activity.findViewById(R.id.image2);
            break;

        case 2:
            imageview = (ImageView) activity.findViewById(R.id.image3);
            break;
        }
        activity.fitImage(imageview, imageview.getDrawable());
        return true;
    }

    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        try {
            // A leftward fling needs the start point more than 120 pixels right of the end point
            // and a horizontal velocity above 200 pixels per second. For example, moving from x
            // 400 to x 250 at 500 px/s goes to the next image.
            if (motionevent.getX() - motionevent1.getX() > 120F && Math.abs(f) > 200F) {
                // rotationState stops advancing once it equals modeIndex, so a forward fling at
                // that point falls through and returns false.
                if (activity.rotationState != activity.modeIndex) {
                	activity.rotationState++;
                	
                	// 下一张
                	ImageView imageview;
                	
                	// Slots advance 0 to 1, 1 to 2 and 2 back to 0, so the image is loaded into
                	// the view the flipper shows next.
                	if (activity.currentIndex == 0) {	//当前显示的是1，下一张为2
                		activity.currentIndex = 1;
                		imageview = (ImageView) activity.findViewById(R.id.image2);
                    } else if (activity.currentIndex == 1) {	//当前显示的是2，下一张为3
                    	activity.currentIndex = 2;
                    	imageview = (ImageView) activity.findViewById(R.id.image3);
                    } else {	//当前显示的是第3张，下一张为1
                    	activity.currentIndex = 0;
                    	imageview = (ImageView) activity.findViewById(R.id.image1);
                    }

                	Drawable drawable = activity.loadImage((String)activity.imageList.get(activity.rotationState), imageview);
                	// A null drawable means the image is not available yet, so the placeholder is
                	// shown and the progress bar is made visible.
                	if (drawable == null) {
                		drawable = activity.placeholder;
                		activity.progressBar.setVisibility(View.VISIBLE);
                	}
                    imageview.setImageDrawable(drawable);
                    activity.fitImage(imageview, drawable);
                    
                    System.gc(); 
                    Log.v("ImageViewFlipper", "Current View: " + activity.currentIndex);
                    
                    activity.imageFlipper.setInAnimation(activity.rightInAnimation);
                    activity.imageFlipper.setOutAnimation(activity.leftOutAnimation);
                    activity.imageFlipper.showNext();
                    // The counter is one-based, so rotationState 0 in a 10-item list reads 1/10.
                    activity.pageText.setText((activity.rotationState + 1) + "/" + activity.imageList.size());
                    return true;
                }
            } else {
                // A rightward fling with the same distance and speed thresholds goes back; at
                // rotationState 0 there is no earlier image, so it returns false.
                if (motionevent1.getX() - motionevent.getX() > 120F && Math.abs(f) > 200F) {
                    if (activity.rotationState == 0) {
                        return false;
                    }
                    activity.rotationState--;
                    
                    // 上一张
                    ImageView imageview1;
                    
                    // Slots step back 0 to 2, 2 to 1 and 1 to 0, the reverse of the forward cycle.
                    if (activity.currentIndex == 0) { //当前显示1，前一张为3 
                    	activity.currentIndex = 2;
                    	imageview1 = (ImageView) activity.findViewById(R.id.image3);
                    } else if (activity.currentIndex == 2) {	//当前显示3，前一张为2
                    	activity.currentIndex = 1;
                    	imageview1 = (ImageView) activity.findViewById(R.id.image2);
                    } else {	//当前显示2，前一张为1
                    	activity.currentIndex = 0;
                    	imageview1 = (ImageView) activity.findViewById(R.id.image1);
                    }
                    
                    Drawable drawable = activity.loadImage((String)activity.imageList.get(activity.rotationState), imageview1);
                	if (drawable == null) {
                		drawable = activity.placeholder;
                		activity.progressBar.setVisibility(View.VISIBLE);
                	}
                    imageview1.setImageDrawable(drawable);
                    activity.fitImage(imageview1, drawable);
                    
                    System.gc();
                    Log.v("ImageViewFlipper", "Current View: " + activity.currentIndex);
                    
                    activity.imageFlipper.setInAnimation(activity.leftInAnimation);
                    activity.imageFlipper.setOutAnimation(activity.rightOutAnimation);
                    activity.imageFlipper.showPrevious();
                    activity.pageText.setText((activity.rotationState + 1) + "/" + activity.imageList.size());
                    return true;
                }
            }
        } catch (Exception exception1) {
            // Any exception thrown while navigating makes the fling count as not handled.
            return false;
        }       
        return false;
    }

    /**
     * Each tap toggles the page counter and title bar together and records the result in
     * controlsHidden; returning false leaves the event unconsumed.
     */
    public final boolean onSingleTapUp(MotionEvent motionevent) {
        if (activity.controlsHidden) {
        	activity.pageText.setVisibility(View.VISIBLE);
        	activity.findViewById(R.id.titleLayout).setVisibility(View.VISIBLE);
        	activity.controlsHidden = false;
        } else {
        	activity.pageText.setVisibility(View.GONE);
        	activity.findViewById(R.id.titleLayout).setVisibility(View.GONE);
        	activity.controlsHidden = true;
        }
        return false;
    }
}
