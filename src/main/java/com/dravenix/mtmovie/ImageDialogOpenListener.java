/*
 * Click handler that shows the image viewer activity's managed dialog with id 0 through
 * Activity.showDialog.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class ImageDialogOpenListener implements View.OnClickListener {
    final ImageViewFlipperActivity activity;

    ImageDialogOpenListener(ImageViewFlipperActivity imageviewflipperactivity) {
        activity = imageviewflipperactivity;
    }

    public final void onClick(View view) {
        activity.showDialog(0);
    }
}
