package com.dravenix.mtmovie;

import android.view.View;

final class MovieUnfavoriteDialogDismissListener implements android.view.View.OnClickListener {

	final CancelTask task;

	MovieUnfavoriteDialogDismissListener(CancelTask task) {
		this.task = task;
	}

	/**
	 * Closes the dialog the activity holds when tapped.
	 */
	public final void onClick(View v) {

		task.activity.dialog.dismiss();
	}
}
