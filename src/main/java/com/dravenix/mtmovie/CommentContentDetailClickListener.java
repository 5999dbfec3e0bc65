/*
 * Click handler that opens the detail screen for the item linked to the current review:
 * MovieDetailActivity with a "movieId" extra, or ActorDetailActivity with a "personId" extra.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

final class CommentContentDetailClickListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		// Does nothing until the activity's movie field has been set.
		if (activity.movie != null)
			// Type "1" is a movie, anything else a person
			if (activity.movie.getType().equals("1"))
			{
				Intent intent = new Intent();
				intent.putExtra("movieId", activity.movie.getId());
				intent.setClass(activity, MovieDetailActivity.class);
				activity.startActivity(intent);
			} else
			{
				Intent intent1 = new Intent();
				intent1.putExtra("personId", activity.movie.getId());
				intent1.setClass(activity, ActorDetailActivity.class);
				activity.startActivity(intent1);
			}
	}

	CommentContentDetailClickListener(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	final CommentContentActivity activity;
}
