/*
 * Click handler for the favorite button. If the login check passes, it flips the activity's
 * isFavorite flag and starts the add or remove task that matches the new state; otherwise it opens
 * LoginActivity.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.util.MtimeUtils;

final class CommentContentFavoriteClickListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		if (MtimeUtils.initLoginState())
			if (!activity.isFavorite)
			{
				activity.isFavorite = true;
				(new CommentContentLikeTask(activity, (byte)0)).execute(new Integer[] {
                    Integer.valueOf(0)
                });
			} else
			{
				activity.isFavorite = false;
				(new CommentContentUnlikeTask(activity, (byte)0)).execute(new Integer[] {
                    Integer.valueOf(0)
                });
			}
		else
		{
			// When the user is not logged in, the flag stays unchanged and no task starts.
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
		}
	}

	CommentContentFavoriteClickListener(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	final CommentContentActivity activity;
}
