/*
 * Dialog button handler that opens the system wireless settings with request code 9009 and then
 * finishes the AbstractMapActivity it holds.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsListener implements android.content.DialogInterface.OnClickListener {

	final AbstractMapActivity activity;

	WirelessSettingsListener(final AbstractMapActivity abstractMapActivity) {
		activity = abstractMapActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
		activity.startActivityForResult(intent, 9009);
		activity.finish();
	}
}
