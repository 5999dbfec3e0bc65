/*
 * Copies a check change onto the held toggle button. When the button becomes checked, it starts a
 * CacheClearTask for the update activity with the value 100; unchecking starts nothing.
 */
package com.dravenix.mtmovie;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final ToggleButton toggleButton;
	final UpdateActivity activity;

	ToggleCheckedListener(UpdateActivity UpdateActivity,
			ToggleButton toggleButton) {
		super();
		activity = UpdateActivity;
		this.toggleButton = toggleButton;
	}

	public final void onCheckedChanged(CompoundButton cb, boolean flag) {
		toggleButton.setChecked(flag);
		if (flag) {
			CacheClearTask cacheclearTask = new CacheClearTask(
					activity, 100);
			cacheclearTask.execute();
		}
	}
}
