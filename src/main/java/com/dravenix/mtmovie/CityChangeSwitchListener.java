/*
 * Persists the city-change switch: each check change is copied onto the stored toggle button and
 * written as the boolean cityChangeflg into the mtime.mtmovie preferences.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

final class CityChangeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final UpdateActivity activity;
    final ToggleButton toggleButton;

    CityChangeSwitchListener(final UpdateActivity activity, final ToggleButton toggleButton) {
        this.activity = activity;
        this.toggleButton = toggleButton;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        toggleButton.setChecked(isChecked);
        Boolean flag = isChecked;
        final SharedPreferences.Editor editor = activity.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE).edit();
        editor.putBoolean("cityChangeflg", flag.booleanValue());
        // commit writes synchronously on the calling thread, so the value is stored before
        // onCheckedChanged returns.
        editor.commit();
    }
}
