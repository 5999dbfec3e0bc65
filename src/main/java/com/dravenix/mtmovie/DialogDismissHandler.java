/*
 * Dismisses the activity's shared dialog on the main thread when a task posts a code: 10 also
 * gives the favorite button the colle_on background, 11 only dismisses, and other codes are
 * ignored.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

final class DialogDismissHandler extends Handler {

	final MovieDetailActivity activity;

	DialogDismissHandler(MovieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 10: {
				// If the user already closed the dialog, the button background is left unchanged.
				if ((activity.dialog != null) && activity.dialog.isShowing()) {

					activity.dialog.dismiss();
					activity.favoriteButton.setBackgroundResource(R.drawable.colle_on);
				}
				break;
			}
			case 11: {
				if ((activity.dialog != null) && activity.dialog.isShowing()) {

					activity.dialog.dismiss();
				}
				break;
			}
		}
		super.handleMessage(msg);
	}
}
