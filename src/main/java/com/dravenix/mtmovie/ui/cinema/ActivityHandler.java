/*
 * Handler for a map activity: message code 0 shows a short toast saying the server connection
 * failed, and any other what value is ignored.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravenix.mtmovie.R;

import com.dravenix.mtmovie.util.AppConfig;

final class ActivityHandler extends Handler
{
    final AbstractMapActivity activity;

    ActivityHandler(AbstractMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        boolean debug = AppConfig.isDebugMode;
        // 0: a call to the server failed
        if (msg.what == 0)
            Toast.makeText(activity, R.string.connectServerFailed, Toast.LENGTH_SHORT).show();
    }
}
