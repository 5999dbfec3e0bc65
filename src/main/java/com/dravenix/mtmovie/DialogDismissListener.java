/*
 * Click handler that dismisses its dialog when the bound view is tapped; it behaves the same as
 * DialogCancelListener.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    final ImageViewFlipperActivity activity;
    final Dialog dialog;
    
    DialogDismissListener(ImageViewFlipperActivity imageviewflipperactivity, Dialog dialog1) {
        activity = imageviewflipperactivity;
        dialog = dialog1;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }

}
