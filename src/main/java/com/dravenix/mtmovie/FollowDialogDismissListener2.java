package com.dravenix.mtmovie;

import android.view.View;

final class FollowDialogDismissListener2 implements View.OnClickListener {

	final FollowTask task;

	FollowDialogDismissListener2(FollowTask task) {
		this.task = task;
	}

	/**
	 * Closes whichever dialog the activity holds at tap time.
	 */
	public final void onClick(View v) {

		task.activity.dialog.dismiss();
	}
}
