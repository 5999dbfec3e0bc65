/*
 * Background job that fetches the show sessions for the detail activity's cinema, movie and
 * selected date. It stores them in items3 and count, then posts 1 to the activity's handler when
 * items3 is non-empty and 0 otherwise.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Message;

import com.dravenix.mtmovie.model.Cinema;

final class CinemaDetailInfoLoader
  implements Runnable
{
	final CinemaMovieInfoDetailActivity activity;

	CinemaDetailInfoLoader(CinemaMovieInfoDetailActivity paramCinemaMovieInfoDetailActivity)
	{
		this.activity = paramCinemaMovieInfoDetailActivity;
	}

	public final void run()
	{
		try
		{
			// movieId is held as a string; a non-numeric id makes parseInt throw
			// NumberFormatException, which the catch below takes.
			Cinema localCinema = activity.api.getShowTimesByCinemaDate(activity.cinemaId, Integer.parseInt(activity.movieId), activity.selectedDate);
			if (localCinema != null)
			{
				activity.items3 = localCinema.getShowSessions();
				activity.count = localCinema.getExpiredCount();
			}
		}
		catch (Exception localException)
		{
			activity.messageHandler.sendEmptyMessage(0);
		}
		// This result is sent after the catch as well, so the handler gets 0 or 1 even after a
		// failure, and items3 left over from an earlier run can still yield 1.
		Message localMessage = new Message();
		if ((activity.items3 != null) && (activity.items3.size() != 0))
			localMessage.what = 1;
		else
			localMessage.what = 0;
		activity.handler.sendMessage(localMessage);
	}
}
