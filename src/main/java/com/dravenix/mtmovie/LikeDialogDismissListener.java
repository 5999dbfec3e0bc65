/*
 * Cancel-button handler for the like task's waiting dialog that dismisses the dialog stored on the
 * task's activity.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class LikeDialogDismissListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		task.activity.dialog.dismiss();
	}

	LikeDialogDismissListener(CommentContentLikeTask commentcontentliketask)
	{
		task = commentcontentliketask;
	}

	final CommentContentLikeTask task;
}
