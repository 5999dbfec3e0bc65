/*
 * Dismisses the activity's shared dialog for any message, ignoring msg.what, and sets the favorite
 * button back to the colle background; nothing changes if the dialog is null or already closed.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

final class DialogHideHandler extends Handler {

	final MovieDetailActivity activity;

	DialogHideHandler(MovieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if ((activity.dialog != null) && activity.dialog.isShowing()) {

			activity.dialog.dismiss();
			activity.favoriteButton.setBackgroundResource(R.drawable.colle);
		}
		super.handleMessage(msg);
	}
}
