/*
 * View click handler that calls showCancelConfirm on the detail activity it was built with, and
 * keeps no other state.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;

final class ElticketDetailRefreshListener implements View.OnClickListener {
    final ElticketDetailActivity activity;

    ElticketDetailRefreshListener(final ElticketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.showCancelConfirm();
    }
}
