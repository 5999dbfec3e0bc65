/*
 * Callback that sets the drawable as the ImageView's background, not its image content, so the
 * view's own image stays unchanged. It then hides loadingView when one was given.
 */
package com.dravenix.mtmovie.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class ImageTarget implements DrawableCallback
{
    private ImageView imageView;
    private View loadingView;

    public ImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }
    
    public ImageTarget(ImageView imageView, View loadingView) {
        this.imageView = imageView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        if (drawable != null && imageView != null) {
            imageView.setBackgroundDrawable(drawable);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
