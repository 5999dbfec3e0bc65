/*
 * Fetches the upcoming-movie list again in the background and decides whether it changed by
 * comparing the ids of the first movies. doInBackground only keeps the new list in pending.
 * onPostExecute runs on the UI thread: it ends the refresh, shows a toast for no change or
 * failure, and on change copies pending into listItems and notifies movieAdapter.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.AsyncTask;
import android.widget.Toast;

import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.List;

import org.json.JSONException;

final class RefreshCinemasTask extends AsyncTask<Object, Object, Object> {
    final CinemaActivity activity;
    /**
     * pending carries the new list from the worker thread to onPostExecute. It is non-null only
     * between a result of 1 and the copy that clears it.
     */
    private List pending;

    private RefreshCinemasTask(CinemaActivity cinemaActivity) {
        activity = cinemaActivity;
    }

    RefreshCinemasTask(CinemaActivity cinemaActivity, byte ignored) {
        this(cinemaActivity);
    }

    // Returns 1 when the list changed, 0 when unchanged, -1 on failure
    protected final Object doInBackground(Object[] params) {
        List latest;
        try {
            latest = activity.api.getComingMovies();
        } catch (JSONException e) {
            // After a JSONException, message 0 goes to messageHandler and the null list leads to -1.
            activity.messageHandler.sendEmptyMessage(0);
            latest = null;
        }
        Integer result;
        // A null or empty result, a null first movie, or a null id on either side each give -1.
        if ((latest != null) && (latest.size() != 0)) {
            Movie latestFirst = (Movie) latest.get(0);
            if (latestFirst != null) {
                String latestId = latestFirst.getId();
                if ((activity.listItems != null)
                        && (activity.listItems
                                .size() != 0)) {
                    Movie currentFirst = (Movie) activity.listItems
                            .get(0);
                    if (currentFirst != null) {
                        String currentId = currentFirst
                                .getId();
                        if ((latestId != null) && (currentId != null)) {
                            // Only the first items are compared, so a list whose first id is
                            // unchanged counts as unchanged even if later items differ. A current
                            // first id of 7 and a new first id of 9 give 1.
                            if (latestId.equals(currentId)) {
                                result = Integer
                                        .valueOf(0);
                            } else {
                                // Contents are replaced in place on the UI thread. The list adapter
                                // holds this same list object, so it sees the new items.
                                pending = latest;
                                result = Integer
                                        .valueOf(1);
                            }
                        } else {
                            result = Integer.valueOf(-1);
                        }
                    } else {
                        result = Integer.valueOf(-1);
                    }
                } else {
                    // With no current items, the new movies are added on the UI thread, so listItems
                    // itself must be non-null there.
                    pending = latest;
                    result = Integer.valueOf(1);
                }
            } else {
                result = Integer.valueOf(-1);
            }
        } else {
            result = Integer.valueOf(-1);
        }
        return result;
    }

    protected final void onPostExecute(Object result) {
        // The refresh view is closed before any outcome is handled, so it also ends on failure. It
        // receives the update time from PrefsHelper.
        activity.cinemaListView.onRefreshComplete(PrefsHelper
                .getUpdateTimeThree(activity));
        if (result.equals(Integer.valueOf(-1)))
            Toast.makeText(activity, "更新失败", Toast.LENGTH_SHORT).show();
        if (result.equals(Integer.valueOf(0)))
            Toast.makeText(activity, "没有更新", Toast.LENGTH_SHORT).show();
        if (result.equals(Integer.valueOf(1))) {
            if (pending != null) {
                activity.listItems.clear();
                activity.listItems.addAll(pending);
                pending = null;
            }
            activity.movieAdapter.notifyDataSetChanged();
        }
        super.onPostExecute(result);
    }
}
