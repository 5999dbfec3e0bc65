/*
 * Dialog button handler that only dismisses the dialog whose button was clicked, leaving the order
 * and the activity as they are.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.DialogInterface;

final class OrderDetailCancelListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;
    
    OrderDetailCancelListener(OrderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
