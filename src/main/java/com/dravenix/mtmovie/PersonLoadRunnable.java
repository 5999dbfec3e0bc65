/*
 * Fetches the current page of comments about the person and reports to infoHandler. Code 127
 * carries no data but signals that activity.commentData is filled, and code 2 signals a
 * JSONException.
 */
package com.dravenix.mtmovie;

import android.os.Message;

import org.json.JSONException;

final class PersonLoadRunnable implements Runnable {
    final ActorDetailActivity activity;

    public final void run() {
        try
        {
            // The page number comes from activity.page, read at the moment run starts.
            activity.commentData = activity.api.getCommentPage("person", activity.personId, activity.page);
            Message m1 = new Message();
            m1.what = 127;
            activity.infoHandler.sendMessage(m1);
        }
        catch(JSONException e)
        {
            Message m1 = new Message();
            m1.what = 2;
            activity.infoHandler.sendMessage(m1);
            return;
        }
    }

    PersonLoadRunnable(ActorDetailActivity actorDetailActivity) {
        activity = actorDetailActivity;
    }
}
