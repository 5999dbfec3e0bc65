/*
 * Switches the video list to filterType 2. It starts a VideoListLoadTask only if that filter was
 * not already active, and that task fetches all videos again before choosing the list. The button
 * then shows highlightTab's text with a down-arrow glyph, and the dialog closes.
 */
package com.dravenix.mtmovie.ui.news;

import android.app.Dialog;
import android.text.Html;
import android.view.View;

final class VideoListFilterTwoListener implements android.view.View.OnClickListener {

	final VideoListActivity activity;
	final Dialog dialog;

    VideoListFilterTwoListener(VideoListActivity videolistactivity, Dialog dialog1) {
        activity = videolistactivity;
        dialog = dialog1;
    }

    public final void onClick(View view) {
        if(activity.filterType != 2) {
            activity.filterType = 2;
            VideoListLoadTask videolistloadtask = new VideoListLoadTask(activity,(byte)0);
            videolistloadtask.execute();
        }
        activity.filterButton.setText(Html.fromHtml((new StringBuilder()).append(activity.highlightTab.getText()).append("  <BIG><B>").append("\u25BC</B></BIG>").toString()));
        dialog.dismiss();
    }
}
