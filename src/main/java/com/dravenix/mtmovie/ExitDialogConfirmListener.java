/*
 * Dialog button listener that finishes the activity it was built with, whichever button was
 * pressed; the dialog itself is not dismissed here.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;

final class ExitDialogConfirmListener implements DialogInterface.OnClickListener {
    final AbstractMtimeActivity activity;

    ExitDialogConfirmListener(AbstractMtimeActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
