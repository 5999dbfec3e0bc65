/*
 * Dismisses the activity dialog that a CancelRequestTask shows, when that dialog's button is
 * clicked.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class CancelDismissListener implements View.OnClickListener {
    final CancelRequestTask task;

    CancelDismissListener(CancelRequestTask cancelTask) {
        task = cancelTask;
    }

    public final void onClick(View view) {
        task.activity.dialog.dismiss();
    }
}
