package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.ui.news.NewsActivity;

final class NewsDialogClickListener implements View.OnClickListener
{
    final AbstractMapActivity activity;

    final Dialog dialog;

    NewsDialogClickListener(AbstractMapActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Opens news, bringing an existing instance forward only when NewsActivity.autoRefresh is set.
     * The dialog closes after the start.
     */
    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, NewsActivity.class);
        if(NewsActivity.autoRefresh) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
