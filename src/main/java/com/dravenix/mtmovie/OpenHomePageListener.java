/*
 * Click listener that opens HomePageActivity and then dismisses the activity's dialog.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.util.NetworkState;

final class OpenHomePageListener implements View.OnClickListener {
    final AbstractMtimeActivity activity;

    OpenHomePageListener(AbstractMtimeActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, HomePageActivity.class);
        // Reads the connected flag left by the last NetworkState.checkNetworkState call; no fresh
        // check happens here.
        if (NetworkState.connected) {
            intent.addFlags(131072);
        }
        this.activity.startActivity(intent);
        // Dismiss follows startActivity, so dialog must be non-null or the click throws after the
        // launch request.
        this.activity.dialog.dismiss();
    }
}
