package com.dravenix.mtmovie.ui.cinema;

import android.os.Handler;
import android.os.Message;

final class DetailMoreHandler extends Handler {
    final CinemaDetailActivity activity;

    DetailMoreHandler(CinemaDetailActivity detailActivity) {
        activity = detailActivity;
    }

    /**
     * Message 2 resets the label text and hides it. Message 127 appends the page through
     * appendComments and does not change its visibility. Other codes are ignored.
     */
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 2:
            activity.loadingText.setText("点击查看更多");
            // -1 is 0xFFFFFFFF, opaque white.
            activity.loadingText.setTextColor(-1);
            activity.loadingText.setVisibility(8);
            break;
        case 127:
            CinemaDetailActivity.appendComments(activity);
            activity.loadingText.setText("点击查看更多");
            activity.loadingText.setTextColor(-1);
            break;
        default:
            break;
        }
    }
}
