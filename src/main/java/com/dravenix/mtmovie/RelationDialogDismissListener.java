/*
 * Close button handler for the RelationStatusTask waiting dialog; dismisses whatever dialog
 * activity.dialog2 holds at click time.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class RelationDialogDismissListener implements View.OnClickListener {
    final RelationStatusTask task;

    public final void onClick(View view) {
        task.activity.dialog2.dismiss();
    }

    RelationDialogDismissListener(RelationStatusTask relationstatustask) {
        task = relationstatustask;
    }
}
