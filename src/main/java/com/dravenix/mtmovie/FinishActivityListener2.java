package com.dravenix.mtmovie;

import android.content.DialogInterface;

final class FinishActivityListener2 implements DialogInterface.OnClickListener {
    final AbstractMtimeActivity activity;

    FinishActivityListener2(AbstractMtimeActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Finishes the activity that owns the dialog, whichever button index was pressed.
        this.activity.finish();
    }
}
