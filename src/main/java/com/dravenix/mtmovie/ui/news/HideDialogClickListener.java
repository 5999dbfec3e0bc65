/*
 * Dismisses the photo dialog given at construction. It acts on that stored reference, so it still
 * closes the right dialog after photoListDialog is replaced.
 */
package com.dravenix.mtmovie.ui.news;

import android.app.Dialog;
import android.view.View;

final class HideDialogClickListener implements View.OnClickListener
{
    final PhotoNewsActivity activity;
    final Dialog photoDialog;

    HideDialogClickListener(final PhotoNewsActivity activity, final Dialog photoDialog) {
        this.activity = activity;
        this.photoDialog = photoDialog;
    }

    @Override
    public final void onClick(final View view) {
        this.photoDialog.dismiss();
    }
}
