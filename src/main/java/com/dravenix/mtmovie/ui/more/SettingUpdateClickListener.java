/*
 * Opens UpdateActivity from the setting screen when its view is clicked, using an explicit intent
 * with no extras. The setting activity is both the intent's context and the starter.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.UpdateActivity;

final class SettingUpdateClickListener implements android.view.View.OnClickListener {

		SettingUpdateClickListener(SettingActivity settingActivity) {
			this.settingActivity = settingActivity;
		}
		
		public final void onClick(View v) {
			Intent updateIntent = new Intent();
			updateIntent.setClass(settingActivity, UpdateActivity.class);
			settingActivity.startActivity(updateIntent);
		}
		
		final SettingActivity settingActivity;
	
}
