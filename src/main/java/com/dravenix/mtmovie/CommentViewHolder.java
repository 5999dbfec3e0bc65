/*
 * Per-row cache of a comment row's image and text views, stored as the row's tag by CommentAdapter
 * so a reused row skips the lookups.
 */
package com.dravenix.mtmovie;

import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder
{

	ImageView avatarView;
	TextView contentView;
	TextView dateView;
	TextView nicknameView;
	TextView scoreView;
	ImageView thumbView;

	final CommentActivity activity;
	
	private CommentViewHolder(CommentActivity activity1){
		activity = activity1;
	}
	
	/**
	 * The byte argument only selects this constructor.
	 */
	CommentViewHolder(CommentActivity activity, byte byte0){
		this(activity);
	}

}
