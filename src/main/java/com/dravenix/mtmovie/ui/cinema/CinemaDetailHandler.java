/*
 * Turns CinemaDetailInfoLoader's result codes into UI changes on CinemaMovieInfoDetailActivity, on
 * the thread this Handler belongs to. Code 0 hides the progress bar and shows a load-failure
 * toast, and code 1 fills the session list; other codes are ignored.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class CinemaDetailHandler
  extends Handler
{
	final CinemaMovieInfoDetailActivity activity;

	CinemaDetailHandler(CinemaMovieInfoDetailActivity paramCinemaMovieInfoDetailActivity)
	{
		this.activity = paramCinemaMovieInfoDetailActivity;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 0:
			this.activity.progressBar.setVisibility(View.GONE);
			Toast.makeText(this.activity, "获取信息失败", Toast.LENGTH_LONG)
					.show();
			break;
		case 1:
			// A fresh adapter is built on every code 1 message, with the activity passed both as
			// context and as owner.
			this.activity.listAdapter = new ShowSessionListAdapter(
					this.activity, this.activity);
			this.activity.listView.setAdapter(this.activity.listAdapter);

			// count holds the loader's getExpiredCount value, so with count 3 the row at index 3
			// is scrolled to the top.
			this.activity.listView.setSelection(this.activity.count);

			this.activity.listView
					.setOnItemClickListener(new TicketItemClickListener(this));
			this.activity.progressBar.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
}
