/*
 * Copies the search-history switch onto its toggle button. Only when it is switched on does it log
 * the request and start CacheClearTask in mode 102, which empties the saved search cache
 * preference.
 */
package com.dravenix.mtmovie;

import android.util.Log;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

final class SearchCacheToggleListener implements CompoundButton.OnCheckedChangeListener {
    final UpdateActivity activity;
    final ToggleButton toggleButton;

    SearchCacheToggleListener(final UpdateActivity activity, final ToggleButton toggleButton) {
        this.activity = activity;
        this.toggleButton = toggleButton;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        toggleButton.setChecked(isChecked);
        if (isChecked) {
            Log.i("CacheClear", "ClearSearchCache");
            new CacheClearTask(activity, 102).execute();
        }
    }
}
