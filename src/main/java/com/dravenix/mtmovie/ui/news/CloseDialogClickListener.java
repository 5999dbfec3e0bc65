/*
 * Dismisses the dialog handed in at construction rather than the activity's photoListDialog, so
 * each instance closes exactly the dialog it was built for.
 */
package com.dravenix.mtmovie.ui.news;

import android.app.Dialog;
import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener
{
    final PhotoNewsActivity activity;
    final Dialog selectDialog;

    CloseDialogClickListener(final PhotoNewsActivity activity, final Dialog selectDialog) {
        this.activity = activity;
        this.selectDialog = selectDialog;
    }

    @Override
    public final void onClick(final View view) {
        this.selectDialog.dismiss();
    }
}
