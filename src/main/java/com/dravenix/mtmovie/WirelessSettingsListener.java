/*
 * Dialog button that opens the system wireless settings for a result with request code 9009,
 * leaving the dialog open. The activity can tell that return apart by the 9009 code.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsListener implements DialogInterface.OnClickListener {

	final StartActivity activity;

	WirelessSettingsListener(StartActivity startactivity) {
		super();
		activity = startactivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
		activity.startActivityForResult(intent, 9009);
	}
}
