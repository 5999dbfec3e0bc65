package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class DismissDialogListener2 implements View.OnClickListener {
    final SubmitRequestTask task;

    DismissDialogListener2(SubmitRequestTask submitTask) {
        task = submitTask;
    }

    /**
     * Dismisses whichever dialog the activity holds now, which may be newer than this task's.
     */
    public final void onClick(View view) {
        task.activity.dialog.dismiss();
    }
}
