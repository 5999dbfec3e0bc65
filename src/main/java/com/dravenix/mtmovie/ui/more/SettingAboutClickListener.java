/*
 * Opens AboutActivity from the setting screen when its view is clicked, using an explicit intent
 * with no extras. The setting activity serves as both the intent's context and the starter.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.AboutActivity;

final class SettingAboutClickListener implements android.view.View.OnClickListener {

		SettingAboutClickListener(SettingActivity settingActivity) {
			this.settingActivity = settingActivity;
		}
		
		public final void onClick(View v) {
			Intent aboutIntent = new Intent();
			aboutIntent.setClass(settingActivity, AboutActivity.class);
			settingActivity.startActivity(aboutIntent);
		}
		
		final SettingActivity settingActivity;
}
