/*
 * Loads the upcoming-movie list and the top upcoming movie in the background, then fills the
 * activity's list view. doInBackground stores both results on the activity and returns 1 only when
 * the list has items. onPostExecute then adds a header for the top movie, if there is one, and
 * installs a new ComingMovieListAdapter over that same list object. The loading bar is visible
 * from onPreExecute until onPostExecute hides it, whatever the outcome.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.R;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class LoadCinemaInfoTask extends AsyncTask<Object, Object, Object> {
    final CinemaActivity activity;

    LoadCinemaInfoTask(CinemaActivity cinemaActivity) {
        activity = cinemaActivity;
    }

    LoadCinemaInfoTask(CinemaActivity cinemaActivity, byte ignored) {
        this(cinemaActivity);
    }

    protected final Object doInBackground(Object[] params) {
        try {
            activity.listItems = activity.api.getComingMovies();
            activity.selectedMovie = activity.api.getComingTopMovie();
        } catch (Exception e) {
            // A failure in either request posts message 0 to messageHandler and leaves pageNumber
            // unchanged.
            activity.messageHandler.sendEmptyMessage(0);
            return Integer.valueOf(0);
        }
        if ((activity.listItems != null)
                && (activity.listItems.size() > 0)) {
            // pageNumber advances only after a non-empty load, so it counts the loads that
            // returned items.
            activity.pageNumber = (1 + activity.pageNumber);
            return Integer.valueOf(1);
        }
        return Integer.valueOf(0);
    }

    protected final void onPostExecute(Object result) {
        // Both checks must pass. With result 0 nothing is built, and only the loading bar is
        // hidden.
        if (result.equals(Integer.valueOf(1)))
            if ((activity.listItems != null)
                    && (activity.listItems.size() > 0)) {
                if (activity.selectedMovie != null) {
                    View headerView = activity.getLayoutInflater().inflate(
                            R.layout.first_item_head, null);
                    ImageView posterView = (ImageView) headerView
                            .findViewById(R.id.iv_fist_item);
                    TextView titleView = (TextView) headerView
                            .findViewById(R.id.tv_fist_title);
                    TextView wantView = (TextView) headerView
                            .findViewById(R.id.country);
                    CinemaActivity.loadGalleryImage(activity,
                            activity.selectedMovie.getImage(), posterView);
                    titleView.setText(activity.selectedMovie.getTitle()
                            + "（" + activity.selectedMovie.getReleaseDate() + "上映）");
                    // A want count of 0 or less leaves the layout's own text in that view.
                    if (activity.selectedMovie.getWantCount() > 0)
                        wantView.setText(activity.selectedMovie
                                .getWantCount() + "人想看");
                    // The header is added before setAdapter is called on the list view.
                    activity.cinemaListView.addHeaderView(headerView);
                }
                activity.movieAdapter = new ComingMovieListAdapter(activity,
                        activity, activity.listItems);
                activity.cinemaListView.setAdapter(activity.movieAdapter);
            }
        activity.loadingBar.setVisibility(View.GONE);
    }

    protected final void onPreExecute() {
        activity.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
