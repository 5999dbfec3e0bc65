/*
 * Saves the picture at selectedIndex through MtimeUtils.saveImage using its url1 address, then
 * closes the chooser dialog passed in.
 */
package com.dravenix.mtmovie.ui.news;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.dravenix.mtmovie.model.AtlasPicture;
import com.dravenix.mtmovie.util.MtimeUtils;

final class SaveImageClickListener implements View.OnClickListener
{
    final PhotoNewsActivity activity;
    final Dialog selectDialog;

    SaveImageClickListener(final PhotoNewsActivity activity, final Dialog selectDialog) {
        this.activity = activity;
        this.selectDialog = selectDialog;
    }

    @Override
    public final void onClick(final View view) {
        // The toast appears before the index check, so it shows even when nothing is saved and the
        // dialog stays open.
        Toast.makeText(this.activity, "\u6b63\u5728\u4fdd\u5b58\u5230sdcard/Mtmovie/images", Toast.LENGTH_SHORT).show();
        if (this.activity.selectedIndex >= 0) {
            // Uses the same url1 that LoadPhotoNewsTask puts into photoUrls.
            final String url = ((AtlasPicture) this.activity.photoItems.get(this.activity.selectedIndex)).getUrl1();
            MtimeUtils.saveImage(url, this.activity);
            this.selectDialog.dismiss();
        }
    }
}
