/*
 * On any message, picks the image view that viewIndex marks as current and asks the activity to
 * fit its present drawable again.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageViewRefreshHandler extends Handler
{
    final PhotoNewsActivity activity;

    ImageViewRefreshHandler(final PhotoNewsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        // Starts with the zero view, so a viewIndex outside 0 to 2 falls through the default case
        // and still refits that view.
        ImageView imageView = (ImageView)this.activity.findViewById(R.id.zero);
        switch (this.activity.viewIndex) {
            case 0: {
                imageView = (ImageView)this.activity.findViewById(R.id.zero);
                break;
            }
            case 1: {
                imageView = (ImageView)this.activity.findViewById(R.id.one);
                break;
            }
            case 2: {
                imageView = (ImageView)this.activity.findViewById(R.id.two);
                break;
            }
            default: {
                break;
            }
        }
        // Reads the drawable back from the view, so it refits whatever loadImage or the
        // placeholder last put there.
        this.activity.fitImage(imageView, imageView.getDrawable());
    }
}
