package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

/**
 * Closes activity.dialog2 on the delayed codes of the person tasks: 10 from RelationStatusTask
 * (favorite added) also shows the favorite image, 11 from FollowPersonTask only closes.
 */
final class CommentHandler extends Handler {

	final ActorDetailActivity activity;

	CommentHandler(ActorDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if ((activity.dialog2 != null) && activity.dialog2.isShowing()) {
			activity.dialog2.dismiss();
			if (msg.what == 10) {
				activity.favButton.setBackgroundResource(R.drawable.colle_on);
			}
		}
		super.handleMessage(msg);
	}
}
