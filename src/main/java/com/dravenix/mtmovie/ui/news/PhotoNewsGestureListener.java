/*
 * Drives the photo viewer by gestures. A double tap refits the current picture, a horizontal fling
 * moves to the next or previous picture, and a single tap is passed to the activity. Paging keeps
 * three things in step: selectedIndex into photoUrls, viewIndex naming which of the image views
 * zero, one and two is current, and the flipper's shown child. The new picture is loaded into the
 * view about to appear before showNext or showPrevious runs, so the animation reveals the right
 * image.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;
import com.dravenix.mtmovie.R;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

final class PhotoNewsGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final PhotoNewsActivity activity;

    PhotoNewsGestureListener(final PhotoNewsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent motionEvent) {
        // Defaults to the zero view, so an out-of-range viewIndex still refits a view.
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
        // Returning true consumes the double tap.
        this.activity.fitImage(imageView, imageView.getDrawable());
        return true;
    }

    @Override
    public final boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float n, final float n2) {
        try {
            // swipe to the left: show the next picture
            if (motionEvent.getX() - motionEvent2.getX() > 120.0f && Math.abs(n) > 200.0f) {
                // pendingCount is the last index (photo count minus one), so at the last picture a
                // toast is shown and the fling is not consumed.
                if (this.activity.selectedIndex == this.activity.pendingCount) {
                    Toast.makeText(this.activity.getApplicationContext(), "\u5df2\u7ffb\u81f3\u6700\u540e\u4e00\u5f20\u56fe\u7247", Toast.LENGTH_SHORT).show();
                    return false;
                }
                this.activity.selectedIndex = this.activity.selectedIndex + 1;
                ImageView imageView;
                // the flipper cycles through three image views
                if (this.activity.viewIndex == 0) {
                    this.activity.viewIndex = 1;
                    imageView = (ImageView)this.activity.findViewById(R.id.one);
                }
                else if (this.activity.viewIndex == 1) {
                    this.activity.viewIndex = 2;
                    imageView = (ImageView)this.activity.findViewById(R.id.two);
                }
                else {
                    this.activity.viewIndex = 0;
                    imageView = (ImageView)this.activity.findViewById(R.id.zero);
                }
                Drawable drawable = this.activity.loadImage(this.activity.photoUrls.get(this.activity.selectedIndex), imageView);
                // While loadImage has no drawable yet, the placeholder is shown and the loading
                // bar is turned on.
                if (drawable == null) {
                    drawable = this.activity.placeholder;
                    this.activity.loadingBar.setVisibility(View.VISIBLE);
                }
                imageView.setImageDrawable(drawable);
                this.activity.fitImage(imageView, drawable);
                System.gc();
                Log.v("ImageViewFlipper", "Current View: " + this.activity.viewIndex);
                // Forward moves slide the new picture in and fade the old one out; backward moves
                // use the reverse pair.
                this.activity.imageFlipper.setInAnimation(this.activity.slideInAnim);
                this.activity.imageFlipper.setOutAnimation(this.activity.fadeOutAnim);
                this.activity.imageFlipper.showNext();
                // For example, moving from index 2 to 3 of 8 pictures sets the counter to 4/8.
                this.activity.counterView.setText(this.activity.selectedIndex + 1 + "/" + this.activity.photoUrls.size());
                this.activity.updateTitle();
                return true;
            }
            // swipe to the right: show the previous picture
            if (motionEvent2.getX() - motionEvent.getX() > 120.0f && Math.abs(n) > 200.0f) {
                // At index 0, a toast is shown and the fling is not consumed.
                if (this.activity.selectedIndex == 0) {
                    Toast.makeText(this.activity.getApplicationContext(), "\u5df2\u7ffb\u81f3\u7b2c\u4e00\u5f20\u56fe\u7247", Toast.LENGTH_SHORT).show();
                    return false;
                }
                this.activity.selectedIndex = this.activity.selectedIndex - 1;
                ImageView imageView;
                // Backward paging walks viewIndex the other way: 0 to 2, 2 to 1, and 1 to 0.
                if (this.activity.viewIndex == 0) {
                    this.activity.viewIndex = 2;
                    imageView = (ImageView)this.activity.findViewById(R.id.two);
                }
                else if (this.activity.viewIndex == 2) {
                    this.activity.viewIndex = 1;
                    imageView = (ImageView)this.activity.findViewById(R.id.one);
                }
                else {
                    this.activity.viewIndex = 0;
                    imageView = (ImageView)this.activity.findViewById(R.id.zero);
                }
                Drawable drawable = this.activity.loadImage(this.activity.photoUrls.get(this.activity.selectedIndex), imageView);
                if (drawable == null) {
                    drawable = this.activity.placeholder;
                    this.activity.loadingBar.setVisibility(View.VISIBLE);
                }
                imageView.setImageDrawable(drawable);
                this.activity.fitImage(imageView, drawable);
                System.gc();
                Log.v("ImageViewFlipper", "Current View: " + this.activity.viewIndex);
                this.activity.imageFlipper.setInAnimation(this.activity.fadeInAnim);
                this.activity.imageFlipper.setOutAnimation(this.activity.slideOutAnim);
                this.activity.imageFlipper.showPrevious();
                this.activity.counterView.setText(this.activity.selectedIndex + 1 + "/" + this.activity.photoUrls.size());
                this.activity.updateTitle();
                return true;
            }
        }
        catch (Exception ex) {
        }
        // Any exception thrown while paging ends here, for example photoUrls being null before the
        // news loads. So does a fling that is too short, too slow or mostly vertical.
        return false;
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent motionEvent) {
        // Forwards the single tap to the activity's access$4800 method, then returns false so the
        // tap is not reported as consumed.
        PhotoNewsActivity.access$4800(this.activity);
        return false;
    }
}
