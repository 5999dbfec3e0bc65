/*
 * Close button handler for the FollowPersonTask waiting dialog; dismisses whatever dialog
 * activity.dialog2 holds at click time.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class FollowDialogDismissListener implements View.OnClickListener {

    FollowDialogDismissListener(FollowPersonTask followpersontask) {
        task = followpersontask;
    }

    public final void onClick(View view) {
        task.activity.dialog2.dismiss();
    }

    final FollowPersonTask task;
}
