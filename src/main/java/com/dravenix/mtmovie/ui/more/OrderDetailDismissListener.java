/*
 * Button handler for a detail-screen dialog that just closes the clicked dialog, with no request
 * or state change.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.DialogInterface;

final class OrderDetailDismissListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;
    
    OrderDetailDismissListener(OrderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
