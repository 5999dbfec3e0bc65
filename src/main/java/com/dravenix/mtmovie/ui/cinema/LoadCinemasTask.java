/*
 * Loads the movies playing in the activity's city, asks which of them sell tickets online, and
 * shows them in the poster gallery. doInBackground stores movieList and onlineTicketMovieIds on
 * the activity. onPostExecute builds a PosterGalleryAdapter over movieList, picks a starting
 * index, selects it and calls updateMovieInfo. The loading bar is shown in onPreExecute.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;
import android.os.AsyncTask;

import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.util.AppConfig;

import java.util.Iterator;

final class LoadCinemasTask extends AsyncTask<Object, Object, Object> {
    final CinemaActivity activity;

    LoadCinemasTask(CinemaActivity cinemaActivity) {
        activity = cinemaActivity;
    }

    LoadCinemasTask(CinemaActivity cinemaActivity, byte ignored) {
        this(cinemaActivity);
    }

    protected final Object doInBackground(Object[] params) {
        try {
            activity.movieList = activity.api
                    .getCinemaChannel(activity.cityId).getMovies();
            StringBuffer idBuffer = new StringBuffer();
            if ((activity.movieList != null)
                    && (activity.movieList.size() > 0)) {
                Iterator iterator = activity.movieList.iterator();
                while (iterator.hasNext()) {
                    idBuffer.append(((Movie) iterator
                            .next()).getId()).append(",");
                }
                if (idBuffer.length() > 0) {
                    // The trailing comma is cut off, so ids 5, 8 and 13 are sent as 5,8,13.
                    String ids = idBuffer.substring(0,
                            -1 + idBuffer.length());
                    activity.onlineTicketMovieIds = activity.api
                            .getOnlineMovies(activity.cityId, ids);
                }
            }
        } catch (Exception e) {
            // A failure in either request posts message 0 to messageHandler. movieList may already be
            // set by the first call.
            activity.messageHandler.sendEmptyMessage(0);
            e.printStackTrace();
        }
        return null;
    }

    protected final void onPostExecute(Object result) {
        if ((activity.movieList != null)
                && (activity.movieList.size() > 0)) {
            // PosterGalleryAdapter sizes its view cache from movieList when it is constructed, so
            // the list must be loaded before this line runs.
            activity.galleryAdapter = new PosterGalleryAdapter(
                    activity, activity);
            activity.movieGallery
                    .setAdapter(activity.galleryAdapter);
            int count = activity.movieList.size();
            // The third poster is selected when there are at least three, otherwise the last one.
            // Five movies give index 2, two give 1, and one gives 0.
            if (count > 2)
                CinemaActivity.selectedIndex = 2;
            else
                CinemaActivity.selectedIndex = count - 1;
            // The selected index is copied to AppConfig.selectedMovieIndex.
            AppConfig.selectedMovieIndex = CinemaActivity.selectedIndex;
            activity.movieGallery
                    .setSelection(CinemaActivity.selectedIndex);
            CinemaActivity.updateMovieInfo(activity);
        }
        // The bar hides whether or not loading worked.
        activity.loadingBar.setVisibility(View.GONE);
        super.onPostExecute(result);
    }

    protected final void onPreExecute() {
        activity.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
