package com.dravenix.mtmovie;

import android.view.View;

final class CancelDialogDismissListener2 implements android.view.View.OnClickListener {

	final CancelTask task;

	CancelDialogDismissListener2(CancelTask task) {
		this.task = task;
	}

	/**
	 * Closes the dialog the activity holds when tapped.
	 */
	public final void onClick(View v) {

		task.activity.dialog.dismiss();
	}
}
