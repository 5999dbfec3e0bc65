/*
 * Forwards a tap to the map activity's managed-dialog handling; what the dialog shows is decided
 * by that activity for the id.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

/**
 * 点击后显示对话框
 */
final class TabMenuShowListener implements View.OnClickListener
{
    final AbstractMapActivity activity;

    TabMenuShowListener(AbstractMapActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Shows managed dialog id 7 through Activity.showDialog.
     */
    @Override
    public final void onClick(View v)
    {
        activity.showDialog(7);
    }
}
