package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

/**
 * Code 1 shows actors, code 2 shows directors, and any other code is ignored.
 */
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

        case 1: // '\001'
            ActorListActivity.addPersonViews(activity, activity.actorContainer, activity.actors);
            activity.findViewById(R.id.tv_actor).setVisibility(0);
            activity.actorContainer.setVisibility(0);
            // Returns early so that only the director case reaches the visibility changes below.
            return;

        case 2: // '\002'
            ActorListActivity.addPersonViews(activity, activity.directorContainer, activity.directors);
            break;
        }
        // Hides the muti view and shows the director section. 8 is GONE and 0 is VISIBLE.
        activity.findViewById(R.id.actor_progressBar).setVisibility(8);
        activity.findViewById(R.id.tv_doctor).setVisibility(0);
        activity.directorContainer.setVisibility(0);
    }
}
