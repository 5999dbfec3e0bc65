package com.dravenix.mtmovie;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;

/**
 * Loads person detail and the first page of the person's movies, then hands off to showActorInfo.
 */
final class ActorDataLoadTask extends AsyncTask {

    public ActorDataLoadTask(ActorDetailActivity activity) {
        this.activity = activity;
    }

    protected final Object doInBackground(Object[] params) {
        try {
            // If getPersonDetail throws, works is not fetched and keeps its previous value.
            activity.actor = activity.api.getPersonDetail(activity.personId);
            activity.works = activity.api.searchPersonsFilmographies(activity.personId,1);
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
        // Runs after a failed load too, so showActorInfo can see null or old data.
        ActorDetailActivity.showActorInfo(activity);
        super.onPostExecute(result);
    }

    final ActorDetailActivity activity;
}
