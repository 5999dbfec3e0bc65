/*
 * Dialog button listener that relaunches StartActivity with flag 67108864 after marking an exit
 * request in AppConfig.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravenix.mtmovie.util.AppConfig;

final class RestartHomeListener implements DialogInterface.OnClickListener {
    final AbstractMtimeActivity activity;

    RestartHomeListener(AbstractMtimeActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.activity, StartActivity.class);
        intent.addFlags(67108864);
        // Set before startActivity so the flag is already true for any code the launch runs.
        AppConfig.exitRequested = true;
        this.activity.startActivity(intent);
    }
}
