/*
 * Submit button handler that starts a new SignUploadTask on each click.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class SignSubmitClickListener implements View.OnClickListener {

	final SignActivity activity;

	SignSubmitClickListener(SignActivity signactivity) {
		super();
		activity = signactivity;
	}

	public final void onClick(View v) {
		new SignUploadTask(activity).execute();
	}
}
