/*
 * Click handler that saves the image at the activity's imageUrl, then dismisses the dialog it was
 * built with.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.view.View;

import com.dravenix.mtmovie.util.MtimeUtils;

final class CommentContentUrlActionListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		// imageUrl is set by the review WebView client on each intercepted link, so it holds the
		// last tapped address.
		MtimeUtils.saveImage(activity.imageUrl, activity);
		dialog.dismiss();
	}

	CommentContentUrlActionListener(CommentContentActivity commentcontentactivity, Dialog dialog1)
	{
		activity = commentcontentactivity;
		dialog = dialog1;
	}

	final CommentContentActivity activity;
	final Dialog dialog;
}
