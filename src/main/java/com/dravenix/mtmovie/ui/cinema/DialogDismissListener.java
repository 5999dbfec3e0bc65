/*
 * Click handler that closes the dialog it was built with, leaving any choice on that dialog
 * unapplied.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
  final CinemaListActivity activity;
  final Dialog dialog;

  DialogDismissListener(CinemaListActivity paramCinemaListActivity, Dialog paramDialog) {
    activity = paramCinemaListActivity;
    dialog = paramDialog;
  }

  public final void onClick(View paramView) {
    dialog.dismiss();
  }
}
