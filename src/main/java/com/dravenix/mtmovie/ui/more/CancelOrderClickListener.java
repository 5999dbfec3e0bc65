/*
 * Handles the confirm button of the cancel-order dialog. It closes the activity's confirmation
 * dialog, shows a new progress dialog stored on the activity, and starts a CancelOrderTask that
 * dismisses that dialog when it ends.
 */
package com.dravenix.mtmovie.ui.more;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dravenix.mtmovie.R;

final class CancelOrderClickListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;
    
    CancelOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.confirmDialog.dismiss();
        
        activity.progressDialog = new ProgressDialog(activity.context);
        activity.progressDialog.setTitle(activity.getString(R.string.progress_title));
        activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
        activity.progressDialog.show();
        
        new CancelOrderTask(this).start();
    }
}
