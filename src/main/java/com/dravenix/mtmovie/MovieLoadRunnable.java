/*
 * Fetches comment page activity.pageIndex into activity.commentPage on a worker thread and reports
 * to movieHandler: 127 on success, 2 on a JSONException. Other exceptions send no message.
 */
package com.dravenix.mtmovie;

import android.os.Message;

import org.json.JSONException;

final class MovieLoadRunnable implements Runnable {

	final MovieDetailActivity activity;

	MovieLoadRunnable(MovieDetailActivity activity) {
		this.activity = activity;
	}

	public final void run() {

		try {
			activity.commentPage = activity.api.getCommentPage("movie", activity.movieId,
					activity.pageIndex);
			final Message message = new Message();
			message.what = 127;
			activity.movieHandler.sendMessage(message);
		} catch (JSONException e) {
			final Message message = new Message();
			message.what = 2;
			activity.movieHandler.sendMessage(message);
		}
	}
}
