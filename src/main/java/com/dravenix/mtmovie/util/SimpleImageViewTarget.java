/*
 * Callback that rounds the corners of the BitmapDrawable's bitmap with BitmapUtil.toRoundCorner
 * and sets the result as the ImageView's image content.
 */
package com.dravenix.mtmovie.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class SimpleImageViewTarget implements DrawableCallback
{
    private ImageView imageView;
    private ProgressBar progressBar;

    public SimpleImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        // Only a BitmapDrawable is accepted here; any other Drawable makes the cast throw
        // ClassCastException.
        if (drawable != null && imageView != null) {
        	Bitmap imageBitmap = ((BitmapDrawable) drawable).getBitmap();
        	
        	/******* Round corner Begin ********/
            drawable = new BitmapDrawable(BitmapUtil.toRoundCorner(imageBitmap));
            /******* Round corner End ********/
            
            imageView.setImageDrawable(drawable);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE); 
        }
    }
}
