/*
 * Dialog button that only closes its dialog; the stored activity is not used.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;

final class SignDismissListener implements DialogInterface.OnClickListener {

	final SignActivity activity;

	SignDismissListener(SignActivity signactivity) {
		super();
		activity = signactivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
