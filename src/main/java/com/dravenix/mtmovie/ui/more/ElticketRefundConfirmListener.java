/*
 * Confirm handler for the refund path. It dismisses the activity's confirmDialog, replaces
 * progressDialog with a new dialog whose text comes from string resources, shows it and starts an
 * ElticketRefundTask. That task later dismisses the dialog through the same field.
 */
package com.dravenix.mtmovie.ui.more;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dravenix.mtmovie.R;

final class ElticketRefundConfirmListener implements DialogInterface.OnClickListener {
    final ElticketDetailActivity activity;

    ElticketRefundConfirmListener(final ElticketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.confirmDialog.dismiss();
        this.activity.progressDialog = new ProgressDialog(this.activity.context);
        this.activity.progressDialog.setTitle(this.activity.getString(R.string.client_process_title));
        this.activity.progressDialog.setMessage(this.activity.getString(R.string.client_process_message));
        this.activity.progressDialog.show();
        new ElticketRefundTask(this).start();
    }
}
