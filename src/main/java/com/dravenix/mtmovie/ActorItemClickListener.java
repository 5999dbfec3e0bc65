/*
 * Click listener for one entry in the person list: it keeps the person's id and name and, on
 * click, opens ActorDetailActivity with them as string extras.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

final class ActorItemClickListener implements View.OnClickListener {
    ActorItemClickListener(final ActorListActivity activity, final String personId, final String personName) {
        this.activity = activity;
        this.personId = personId;
        this.personName = personName;
    }

    /**
     * The intent names its target class, so only ActorDetailActivity is started, with the extras
     * keyed "personId" and "personName".
     */
    public final void onClick(View v) {
        Intent i = new Intent();
        i.putExtra("personId", this.personId);
        i.putExtra("personName", this.personName);
        i.setClass(this.activity, ActorDetailActivity.class);
        this.activity.startActivity(i);
    }

    final ActorListActivity activity;
    final String personId;
    final String personName;
}
