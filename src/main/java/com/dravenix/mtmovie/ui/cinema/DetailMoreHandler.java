package com.dravenix.mtmovie.ui.cinema;

import android.graphics.Color;
import android.view.View;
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
            activity.loadingText.setTextColor(Color.WHITE);
            activity.loadingText.setVisibility(View.GONE);
            break;
        case 127:
            CinemaDetailActivity.appendComments(activity);
            activity.loadingText.setText("点击查看更多");
            activity.loadingText.setTextColor(Color.WHITE);
            break;
        default:
            break;
        }
    }
}
