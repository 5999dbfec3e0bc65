package com.dravenix.mtmovie;

import android.content.pm.PackageManager;

/**
 * Appends the installed version name to the about text, then asks the handler to refresh the page.
 */
final class AboutTextLoadRunnable implements Runnable {
	final AboutActivity activity;

	AboutTextLoadRunnable(final AboutActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			activity.aboutText = activity.aboutText + activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		activity.handler.sendEmptyMessage(0);
	}
}
