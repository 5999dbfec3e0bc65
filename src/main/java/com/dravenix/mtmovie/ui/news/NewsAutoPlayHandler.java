package com.dravenix.mtmovie.ui.news;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class NewsAutoPlayHandler extends Handler {

	final NewsActivity activity;
    private int nextDelay = 0;

    public NewsAutoPlayHandler(NewsActivity newsactivity, Looper looper) {
        super(looper);
        activity = newsactivity;
    }

    /**
     * Message 0 first sends 3 to uiHandler, then sends the value loadNews returns as the next
     * message code, with no delay.
     */
    public final void handleMessage(Message message) {
        synchronized(this) {
            switch(message.what) {
            default:
                break;

            case 0:
                activity.uiHandler.sendEmptyMessage(3);
                nextDelay = activity.loadNews();
                activity.uiHandler.sendEmptyMessageDelayed(nextDelay, 0L);
                break;
            }
        }
    }
}
