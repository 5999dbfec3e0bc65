/*
 * Copies the SD-cache switch onto its toggle button and, only when it is switched on, starts
 * CacheClearTask in mode 101; switching off changes no stored state.
 */
package com.dravenix.mtmovie;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

final class SdCacheToggleListener implements CompoundButton.OnCheckedChangeListener {
    final UpdateActivity activity;
    final ToggleButton toggleButton;

    SdCacheToggleListener(final UpdateActivity activity, final ToggleButton toggleButton) {
        this.activity = activity;
        this.toggleButton = toggleButton;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        toggleButton.setChecked(isChecked);
        if (isChecked) {
            new CacheClearTask(activity, 101).execute();
        }
    }
}
