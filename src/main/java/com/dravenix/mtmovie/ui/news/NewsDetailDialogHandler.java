/*
 * Handles codes 10 and 11 by closing dialog5 and setting favoriteButton's background to colle_on
 * or colle respectively. If the dialog is null or not showing, the button is left as it was, so
 * the image only changes while the dialog is up.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.os.Handler;
import android.os.Message;

final class NewsDetailDialogHandler extends Handler {

    final NewsDetailActivity activity;

    NewsDetailDialogHandler(NewsDetailActivity newsdetailactivity) {
    	activity = newsdetailactivity;
    }

    public final void handleMessage(Message message) {
        switch(message.what) {
        case 10:
            if(activity.dialog5 != null && activity.dialog5.isShowing()) {
            	activity.dialog5.dismiss();
            	activity.favoriteButton.setBackgroundResource(R.drawable.colle_on);
            }
            break;

        case 11:
            if(activity.dialog5 != null && activity.dialog5.isShowing()) {
            	activity.dialog5.dismiss();
            	activity.favoriteButton.setBackgroundResource(R.drawable.colle);
            }
            break;

        default:
            break;
        }
        super.handleMessage(message);
    }
}
