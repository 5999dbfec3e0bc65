/*
 * Asks the user to confirm a download in an alert dialog built on the setting screen. The positive
 * button gets a ConfirmDownloadListener and the negative one a CancelDownloadListener. Both are
 * built with this listener, which carries settingActivity and downloadIndex.
 */
package com.dravenix.mtmovie.ui.more;

import android.app.AlertDialog;
import android.view.View;

import com.dravenix.mtmovie.R;

final class DownloadConfirmClickListener implements android.view.View.OnClickListener {

	@Override
	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(settingActivity);
		builder.setTitle("是否要下载？");
		builder.setPositiveButton("下载", new ConfirmDownloadListener(this));
		builder.setNegativeButton(R.string.cancel, new CancelDownloadListener(this));
		AlertDialog downloadDialog = builder.create();
		downloadDialog.show();
	}

	DownloadConfirmClickListener(SettingActivity settingActivity, int downloadIndex) {
		this.settingActivity = settingActivity;
		this.downloadIndex = downloadIndex;
	}

	final SettingActivity settingActivity;
	final int downloadIndex;
}
