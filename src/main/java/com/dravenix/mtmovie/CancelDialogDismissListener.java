/*
 * Close button handler for the CancelRequestTask waiting dialog; dismisses whatever dialog
 * activity.dialog2 holds at click time.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class CancelDialogDismissListener implements View.OnClickListener {
    final CancelRequestTask task;

    public final void onClick(View view) {
        task.activity.dialog2.dismiss();
    }

    CancelDialogDismissListener(CancelRequestTask cancelrequesttask) {
        task = cancelrequesttask;
    }
}
