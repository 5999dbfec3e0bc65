/*
 * Refits the image currently on screen whenever any message arrives. currentIndex 1 and 2 select
 * the second and third image views, while 0 or any other value selects the first. That view's
 * drawable is then passed to fitImage.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageFlipHandler extends Handler {
    final ImageViewFlipperActivity activity;
    
    ImageFlipHandler(ImageViewFlipperActivity imageviewflipperactivity) {
        activity = imageviewflipperactivity;
    }
    
    public final void handleMessage(Message msg) {
    	ImageView imageview = (ImageView) activity.findViewById(R.id.image1);
        switch (activity.currentIndex) {
        case 0: 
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
    }
}
