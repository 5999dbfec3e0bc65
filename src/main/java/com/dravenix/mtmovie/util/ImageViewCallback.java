/*
 * Callback that rounds the corners of the BitmapDrawable's bitmap with BitmapUtil.toRoundCorner,
 * wraps the result in a new BitmapDrawable and sets it as the background of any View. It then
 * hides the progress bar. The drawable must be a BitmapDrawable, or the cast throws.
 */
package com.dravenix.mtmovie.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

public final class ImageViewCallback implements DrawableCallback
{
    private View view;
    private ProgressBar progressBar;

    public ImageViewCallback(View view) {
        this.view = view;
    }

    public ImageViewCallback(View view, ProgressBar progressBar) {
        this.view = view;
        this.progressBar = progressBar;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        if (drawable != null && view != null) {
        	Bitmap imageBitmap = ((BitmapDrawable) drawable).getBitmap();
        	drawable = new BitmapDrawable(BitmapUtil.toRoundCorner(imageBitmap));
            view.setBackgroundDrawable(drawable);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE); 
        }
    }
}
