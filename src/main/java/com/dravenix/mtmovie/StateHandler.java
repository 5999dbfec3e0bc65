/*
 * Handler that reacts only to what code 0, showing a short connectServerFailed toast on the
 * activity; any other code is ignored.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravenix.mtmovie.util.AppConfig;

final class StateHandler extends Handler {
    final AbstractMtimeHandleActivity activity;

    StateHandler(AbstractMtimeHandleActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        boolean state = AppConfig.stateFlag;
        // 0: a call to the server failed
        if (message.what == 0)
            Toast.makeText(activity, R.string.connectServerFailed, Toast.LENGTH_SHORT).show();
    }
}
