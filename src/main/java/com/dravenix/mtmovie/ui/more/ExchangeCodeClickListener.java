/*
 * Responds to the exchange-code dialog button by showing a new progress dialog on the activity and
 * starting ExchangeCodeTask, which dismisses it. Unlike the cancel listener, it does not touch
 * activity.confirmDialog.
 */
package com.dravenix.mtmovie.ui.more;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dravenix.mtmovie.R;

final class ExchangeCodeClickListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;
    
    ExchangeCodeClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.progressDialog = new ProgressDialog(activity.context);
        activity.progressDialog.setTitle(activity.getString(R.string.progress_title));
        activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
        activity.progressDialog.show();
        
        new ExchangeCodeTask(this).start();
    }
}
