/*
 * Background job that loads the cinema's films for the selected date into activity.showtimes. It
 * then copies each film's ticket flag from the online-movies list by matching movie ids. Finally
 * it posts 1 to listHandler when showtimes is non-empty and 0 otherwise.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Message;

import com.dravenix.mtmovie.model.CinemaMovie;

import java.util.List;

final class MovieListLoader
  implements Runnable
{
	final CinemaMovieInfoActivity activity;

	MovieListLoader(CinemaMovieInfoActivity paramCinemaMovieInfoActivity)
	{
		this.activity = paramCinemaMovieInfoActivity;
	}

	public final void run()
	{
		try
		{
			activity.showtimes = activity.api.getCinemaMovies(activity.cinemaId, activity.selectedDate);
			
			List localList = activity.api.getOnlineMoviesByCinemaDate(activity.cinemaId, activity.selectedDate);

			boolean bool = false;
			
			if (activity.showtimes != null)
			{
				bool = false;
				if (localList != null)
				{
					int i = activity.showtimes.size();
					if (i > 0)
						bool = true;
				}
			}

			// The loop compares every showtime with every online entry, and every match is
			// applied, so with duplicate ids the last match wins.
			if (bool)
			{
				int j = activity.showtimes.size();
				for (int k = 0; k < j; k++)
				{
					CinemaMovie localCinemaMovie1 = (CinemaMovie)activity.showtimes.get(k);
					int m = localList.size();
					for (int n = 0; n < m; n++)
					{
						CinemaMovie localCinemaMovie2 = (CinemaMovie)localList.get(n);
						String str1 = localCinemaMovie1.getMovieId();
						String str2 = localCinemaMovie2.getMovieId();
						// The showtime's id is the receiver, so a null id throws and takes the
						// catch path with showtimes already set.
						if (str1.equals(str2))
						{
							boolean bool2 = localCinemaMovie2.isTicket();
							localCinemaMovie1.setTicket(bool2);
						}
					}
				}
			}
		}
		catch (Exception localException)
		{
			activity.messageHandler.sendEmptyMessage(0);
		}
		// Sent after the catch as well, so a failure in the second API call still posts 1 when the
		// first call returned films.
		Message localMessage = new Message();
		if ((activity.showtimes != null) && (activity.showtimes.size() != 0))
			localMessage.what = 1;
		else
			localMessage.what = 0;
		activity.listHandler.sendMessage(localMessage);
	}
}
