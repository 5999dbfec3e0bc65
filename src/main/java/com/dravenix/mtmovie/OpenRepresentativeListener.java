/*
 * Click handler that opens RepresentativeActivity for the person shown in ActorDetailActivity,
 * passing personId as an extra.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

final class OpenRepresentativeListener implements View.OnClickListener {

    OpenRepresentativeListener(final ActorDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent i = new Intent();
        // The key here is "id", not the "personId" key that ActorItemClickListener uses.
        i.putExtra("id", this.activity.personId);
        i.setClass(this.activity, RepresentativeActivity.class);
        this.activity.startActivity(i);
    }

    final ActorDetailActivity activity;
}
