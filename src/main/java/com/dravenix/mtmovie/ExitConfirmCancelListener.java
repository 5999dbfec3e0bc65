/*
 * Dialog button listener that only cancels the dialog, so the activity keeps running; it treats
 * every button the same and ignores which was pressed.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;

final class ExitConfirmCancelListener implements DialogInterface.OnClickListener {
    final AbstractMtimeActivity activity;

    ExitConfirmCancelListener(AbstractMtimeActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
