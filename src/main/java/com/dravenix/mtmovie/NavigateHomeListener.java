/*
 * Starts HomePageActivity from the given activity. The launch flag 0x20000 is added only while
 * NetworkState reports a connection; otherwise a plain start is used.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.util.NetworkState;

final class NavigateHomeListener implements View.OnClickListener {

    NavigateHomeListener(AbstractMtimeActivity activity) {
        activity_ = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity_, HomePageActivity.class);
        if (NetworkState.connected) {
            intent.addFlags(0x20000);
        }
        activity_.startActivity(intent);
    }

    final AbstractMtimeActivity activity_;
}
