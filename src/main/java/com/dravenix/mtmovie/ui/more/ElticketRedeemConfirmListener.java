/*
 * Dialog confirm handler that creates a new progress dialog on the detail activity, sets its title
 * and message from string resources, shows it and starts an ElticketRedeemTask. The task dismisses
 * the dialog through the activity's progressDialog field, so the field is assigned before the task
 * starts.
 */
package com.dravenix.mtmovie.ui.more;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dravenix.mtmovie.R;

final class ElticketRedeemConfirmListener implements DialogInterface.OnClickListener {
    final ElticketDetailActivity activity;

    ElticketRedeemConfirmListener(final ElticketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.progressDialog = new ProgressDialog(this.activity.context);
        this.activity.progressDialog.setTitle(this.activity.getString(R.string.client_process_title));
        this.activity.progressDialog.setMessage(this.activity.getString(R.string.client_process_message));
        this.activity.progressDialog.show();
        new ElticketRedeemTask(this).start();
    }
}
