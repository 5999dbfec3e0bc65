/*
 * Switches the video list to filterType 1. It starts a reload only if that filter was not already
 * active, so a repeat tap does not refetch. The button then shows previewTab's text with a bold,
 * enlarged down-arrow glyph, and the dialog closes.
 */
package com.dravenix.mtmovie.ui.news;

import android.app.Dialog;
import android.text.Html;
import android.view.View;

final class VideoListFilterOneListener implements android.view.View.OnClickListener {

	final VideoListActivity activity;
	final Dialog dialog;

    VideoListFilterOneListener(VideoListActivity videolistactivity, Dialog dialog1) {
        activity = videolistactivity;
        dialog = dialog1;
    }

    public final void onClick(View view) {
        if(activity.filterType != 1) {
            activity.filterType = 1;
            VideoListLoadTask videolistloadtask = new VideoListLoadTask(activity,(byte)0);
            videolistloadtask.execute();
        }
        activity.filterButton.setText(Html.fromHtml((new StringBuilder()).append(activity.previewTab.getText()).append("  <BIG><B>").append("\u25BC</B></BIG>").toString()));
        dialog.dismiss();
    }
}
