/*
 * Closes the add-to-favorites dialog when its cancel button is tapped; the MarkTask itself keeps
 * running.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class MarkDialogDismissListener implements android.view.View.OnClickListener {

	final MarkTask task;

	MarkDialogDismissListener(MarkTask task) {
		this.task = task;
	}

	public final void onClick(View v) {

		task.activity.dialog.dismiss();
	}
}
