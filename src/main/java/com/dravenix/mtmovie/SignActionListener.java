/*
 * Shows the sign screen's photo source dialog through SignActivity's static helper.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class SignActionListener implements View.OnClickListener {

	final SignActivity activity;

	SignActionListener(SignActivity signactivity) {
		super();
		activity = signactivity;
	}

	public final void onClick(View v) {
		SignActivity.showPhotoSourceDialog(activity);
	}
}
