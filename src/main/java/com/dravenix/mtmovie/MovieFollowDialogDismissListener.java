/*
 * Closes the follow dialog when its cancel button is tapped; FollowTask still runs and updates the
 * follow state.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class MovieFollowDialogDismissListener implements View.OnClickListener {

	final FollowTask task;

	MovieFollowDialogDismissListener(FollowTask task) {
		this.task = task;
	}

	public final void onClick(View v) {

		task.activity.dialog.dismiss();
	}
}
