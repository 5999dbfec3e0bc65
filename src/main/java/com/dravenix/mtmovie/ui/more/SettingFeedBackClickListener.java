/*
 * Opens FeedBackActivity from the setting screen when its view is clicked, through an explicit
 * intent with no extras. The setting activity is both the intent's context and the starter.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.FeedBackActivity;

final class SettingFeedBackClickListener implements android.view.View.OnClickListener {

		SettingFeedBackClickListener(SettingActivity settingActivity) {
			this.settingActivity = settingActivity;
		}
		
		public final void onClick(View v) {
			Intent aboutIntent = new Intent();
			aboutIntent.setClass(settingActivity, FeedBackActivity.class);
			settingActivity.startActivity(aboutIntent);
		}
		
		final SettingActivity settingActivity;
		
}
