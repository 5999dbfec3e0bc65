/*
 * Dialog button handler that only dismisses the dialog it is attached to. It keeps the detail
 * activity in a field but does not read it here.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.DialogInterface;

final class ElticketDetailDismissListener implements DialogInterface.OnClickListener {
    final ElticketDetailActivity activity;

    ElticketDetailDismissListener(final ElticketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
