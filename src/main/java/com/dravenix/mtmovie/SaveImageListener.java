/*
 * Saves the image currently shown in the viewer on click, using the URL at rotationState in
 * imageList, then closes the dialog. The progress toast appears before any check runs.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.dravenix.mtmovie.util.MtimeUtils;

final class SaveImageListener implements View.OnClickListener {

    final ImageViewFlipperActivity activity;
    final Dialog dialog;
    
    SaveImageListener(ImageViewFlipperActivity imageviewflipperactivity, Dialog dialog1) {
        activity = imageviewflipperactivity;
        dialog = dialog1;
    }

    public final void onClick(View view) {
        Toast.makeText(activity, "正在保存到sdcard/Mtmovie/images", Toast.LENGTH_SHORT).show();
        // A negative rotationState leaves the dialog open, while a null or empty URL still closes
        // it without saving.
        if (activity.rotationState >= 0) {
            String imageUrl = (String) activity.imageList.get(activity.rotationState);
            if (imageUrl != null && !"".equals(imageUrl)) {
                MtimeUtils.saveImage(imageUrl, activity);
            }
            dialog.dismiss();
        }
    }
}
