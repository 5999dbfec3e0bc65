/*
 * Cancel-button handler for the unlike task's waiting dialog that dismisses the dialog stored on
 * the task's activity.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class UnlikeDialogDismissListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		// Only the dialog closes; the task is not cancelled and still finishes.
		task.activity.dialog.dismiss();
	}

	UnlikeDialogDismissListener(CommentContentUnlikeTask commentcontentunliketask)
	{
		task = commentcontentunliketask;
	}

	final CommentContentUnlikeTask task;
}
