/*
 * A click handler with an empty onClick, so taps on the view it is set on trigger no action.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final UpdateActivity activity;

    EmptyClickListener(final UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
    }
}
