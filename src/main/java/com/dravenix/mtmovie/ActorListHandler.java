/*
 * Reveals person sections once their lists are ready. Message 1 fills and shows the actor section.
 * Message 2 fills the director section and then runs the shared code below. Any other code is
 * ignored.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.os.Handler;
import android.os.Message;

final class ActorListHandler extends Handler {
    final ActorListActivity activity;

    ActorListHandler(final ActorListActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch(msg.what)
        {
        default:
            return;

        // Returns early, so the progress bar stays visible after actors load; only message 2
        // reaches the code that hides it.
        case 1: // '\001'
            ActorListActivity.addPersonViews(activity, activity.actorContainer, activity.actors);
            activity.findViewById(R.id.tv_actor).setVisibility(View.VISIBLE);
            activity.actorContainer.setVisibility(View.VISIBLE);
            return;

        case 2: // '\002'
            ActorListActivity.addPersonViews(activity, activity.directorContainer, activity.directors);
            break;
        }
        // Hides the muti view and shows the director section.
        activity.findViewById(R.id.actor_progressBar).setVisibility(View.GONE);
        activity.findViewById(R.id.tv_doctor).setVisibility(View.VISIBLE);
        activity.directorContainer.setVisibility(View.VISIBLE);
    }
}
