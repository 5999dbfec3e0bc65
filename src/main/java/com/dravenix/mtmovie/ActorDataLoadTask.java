package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;

/**
 * Loads person detail and the first page of the person's movies, then hands off to initShow.
 */
final class ActorDataLoadTask extends AsyncTask {

    public ActorDataLoadTask(ActorDetailActivity activity) {
        this.activity = activity;
    }

    protected final Object doInBackground(Object[] params) {
        try {
            // If getPersonDetail throws, works is not fetched and keeps its previous value.
            activity.actor = activity.dataManager.getPersonDetail(activity.personId);
            activity.works = activity.dataManager.getPersonMovies(activity.personId,1);
        } catch (JSONException e) {
            activity.messageHandler.sendEmptyMessage(0);
        }
        return null;
    }

    protected final void onProgressUpdate(Object values[]) {
        Log.i("MTime", "onProgressUpdate is running...");
        // Reads values[0], so calling publishProgress with no arguments would throw.
        Log.i("MTime", (new StringBuilder()).append("values ").append(values[0]).toString());
        super.onProgressUpdate(values);
    }

    protected final void onPostExecute(Object result) {
        // Runs after a failed load too, so initShow can see null or old data.
        activity.initShow();
        super.onPostExecute(result);
    }

    final ActorDetailActivity activity;
}
