/*
 * Handler that, when a message arrives, closes the activity's favorite-progress dialog and sets
 * the favorite button to the colle_on drawable.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

final class CommentContentFailureHandler extends Handler
{

	public final void handleMessage(Message message)
	{
		// The button changes only when a dialog is still showing, so a dialog the user already
		// closed leaves the button as it was.
		if (activity.dialog != null && activity.dialog.isShowing())
		{
			activity.dialog.dismiss();
			activity.favoriteButton.setBackgroundResource(R.drawable.colle_on);
		}
		super.handleMessage(message);
	}

	CommentContentFailureHandler(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	final CommentContentActivity activity;
}
