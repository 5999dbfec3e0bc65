/*
 * Dismisses the activity dialog that a SubmitRequestTask shows, when that dialog's button is
 * clicked.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class CinemaFavoriteDialogDismissListener implements View.OnClickListener {
    final SubmitRequestTask task;

    CinemaFavoriteDialogDismissListener(SubmitRequestTask submitTask) {
        task = submitTask;
    }

    public final void onClick(View view) {
        task.activity.dialog.dismiss();
    }
}
