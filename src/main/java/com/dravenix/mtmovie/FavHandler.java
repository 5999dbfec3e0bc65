/*
 * The message code is not checked. A message that arrives while the dialog is missing or already
 * closed does nothing, so the button image stays as it was.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

/**
 * Closes activity.dialog2 after CancelRequestTask (code 10) and shows the not-favorite image.
 */
final class FavHandler extends Handler {

	final ActorDetailActivity activity;

	FavHandler(ActorDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if ((activity.dialog2 != null) && activity.dialog2.isShowing()) {
			activity.dialog2.dismiss();
			activity.favButton.setBackgroundResource(R.drawable.colle);
		}
		super.handleMessage(msg);
	}
}
