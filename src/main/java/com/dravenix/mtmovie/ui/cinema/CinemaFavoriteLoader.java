/*
 * Background job that loads the cinema detail for CinemaMovieInfoActivity, then copies the
 * favorite flag from the matching entry in the city's online-cinema list. It then posts 3 to
 * loadHandler when activity.cinema is set and 4 otherwise, and MovieLoadHandler acts only on 3.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Message;

import com.dravenix.mtmovie.model.Cinema;

import java.util.List;

final class CinemaFavoriteLoader
  implements Runnable
{
	final CinemaMovieInfoActivity activity;

	CinemaFavoriteLoader(CinemaMovieInfoActivity paramCinemaMovieInfoActivity)
	{
		this.activity = paramCinemaMovieInfoActivity;
	}

	public final void run()
	{
		try
		{
			activity.cinema = activity.api.getCinemaDetail(activity.cinemaId);
			List localList = activity.api.getOnlineCinemasByCity(activity.cityId);
			boolean bool = false;
			if (activity.cinema != null)
			{
				bool = false;
				if (localList != null)
				{
					int i = localList.size();
					if (i > 0)
						bool = true;
				}
			}
			// The flag is copied only when the detail loaded and the list is non-empty. The loop
			// does not stop at a match, so with duplicate ids the last match wins.
			if (bool)
				for (int j = 0; ; j++)
				{
					int k = localList.size();
					if (j >= k)
						break;
					Cinema localCinema = (Cinema)localList.get(j);
					String str1 = activity.cinemaId;
					String str2 = localCinema.getId();
					// activity.cinemaId is the receiver here, so a null id throws and ends in the
					// catch.
					if (str1.equals(str2))
					{
						boolean bool2 = localCinema.isFavorite();
						activity.cinema.setFavorite(bool2);
					}
				}
		}
		catch (Exception localException)
		{
			activity.messageHandler.sendEmptyMessage(0);
			localException.printStackTrace();
		}
		// Sent after the catch too, so a failure after getCinemaDetail succeeded still produces 3
		// with the detail already set.
		Message localMessage = new Message();
		if (activity.cinema != null)
		{
			localMessage.what = 3;
			activity.loadHandler.sendMessage(localMessage);
		}
		else
		{
			localMessage.what = 4;
			activity.loadHandler.sendMessage(localMessage);
		}
	}
}
