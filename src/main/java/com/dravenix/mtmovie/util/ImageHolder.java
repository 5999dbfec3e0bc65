/*
 * Callback that sets the drawable as the ImageView's image content when both are non-null, hides
 * loadingView, and, if a handler was given, sends it an empty message with what 0. It touches
 * views, so it must run on the UI thread. With the one-argument constructor, only the image is
 * set.
 */
package com.dravenix.mtmovie.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

public final class ImageHolder implements DrawableCallback
{
    private ImageView imageView;
    private View loadingView;
    private Handler handler;
    
    public ImageHolder(ImageView imageView) {
        this.imageView = imageView;
    }
    
    public ImageHolder(ImageView imageView, View loadingView) {
        this.imageView = imageView;
        this.loadingView = loadingView;
    }

    public ImageHolder(ImageView imageView, Handler handler, View loadingView) {
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.handler = handler;
    }


    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        if (drawable != null && imageView != null) {
            imageView.setImageDrawable(drawable);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE); 
        }
        
        if(handler != null) {
        	handler.sendEmptyMessage(0);
        }
    }
}
