package com.dravenix.mtmovie.ui.cinema;

import android.os.Handler;
import android.os.Message;

import com.dravenix.mtmovie.util.AppConfig;

/**
 * Created without a Looper argument, so it handles messages on the creating thread.
 */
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
    }
}
