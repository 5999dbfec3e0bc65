/*
 * Handles the filterType 0 choice in the video filter dialog. It starts a VideoListLoadTask only
 * if a different filter was active, so a repeat tap does not refetch. It then labels the filter
 * button with allTab's text followed by a bold, enlarged down-arrow glyph and closes the dialog.
 */
package com.dravenix.mtmovie.ui.news;

import android.app.Dialog;
import android.text.Html;
import android.view.View;

/**
 * 视频列表
 */
final class VideoListAllFilterListener implements android.view.View.OnClickListener {

	final VideoListActivity activity;
	final Dialog dialog;

    VideoListAllFilterListener(VideoListActivity videolistactivity, Dialog dialog1) {
    	activity = videolistactivity;
        dialog = dialog1;
    }

    public final void onClick(View view) {
        if(activity.filterType != 0) {
            activity.filterType = 0;
            VideoListLoadTask videolistloadtask = new VideoListLoadTask(activity,(byte)0);
            videolistloadtask.execute();
        }
        activity.filterButton.setText(Html.fromHtml((new StringBuilder()).append(activity.allTab.getText()).append("  <BIG><B>").append("\u25BC</B></BIG>").toString()));
        dialog.dismiss();
    }
}
