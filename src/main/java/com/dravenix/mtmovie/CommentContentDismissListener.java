/*
 * Click handler that dismisses the dialog it was constructed with.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.view.View;

final class CommentContentDismissListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		dialog.dismiss();
	}

	CommentContentDismissListener(CommentContentActivity commentcontentactivity, Dialog dialog1)
	{
		activity = commentcontentactivity;
		dialog = dialog1;
	}

	final CommentContentActivity activity;
	/**
	 * The caller creates and shows this dialog; this listener only closes it.
	 */
	final Dialog dialog;
}
