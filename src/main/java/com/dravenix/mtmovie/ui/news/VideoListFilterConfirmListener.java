/*
 * Confirms the current filter without reloading anything. It relabels the filter button with the
 * text of the tab matching filterType 0, 1 or 2 (allTab, previewTab or highlightTab), followed by
 * a bold, enlarged down-arrow glyph built through Html.fromHtml, and then closes the dialog.
 */
package com.dravenix.mtmovie.ui.news;

import android.app.Dialog;
import android.text.Html;
import android.view.View;

final class VideoListFilterConfirmListener implements android.view.View.OnClickListener {

	final VideoListActivity activity;
	final Dialog dialog;

    VideoListFilterConfirmListener(VideoListActivity videolistactivity, Dialog dialog1) {
        activity = videolistactivity;
        dialog = dialog1;
    }

    public final void onClick(View view) {
        switch(activity.filterType) {
        // Any other filterType leaves the button text unchanged, but the dialog still closes.
        default:
            break;

        case 0:
            activity.filterButton.setText(Html.fromHtml((new StringBuilder()).append(activity.allTab.getText()).append("  <BIG><B>").append("\u25BC</B></BIG>").toString()));
            break;

        case 1:
            activity.filterButton.setText(Html.fromHtml((new StringBuilder()).append(activity.previewTab.getText()).append("  <BIG><B>").append("\u25BC</B></BIG>").toString()));
            break;

        case 2:
            activity.filterButton.setText(Html.fromHtml((new StringBuilder()).append(activity.highlightTab.getText()).append("  <BIG><B>").append("\u25BC</B></BIG>").toString()));
            break;
        }
        dialog.dismiss();
    }
}
