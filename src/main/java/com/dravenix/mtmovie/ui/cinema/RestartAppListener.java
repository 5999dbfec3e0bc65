/*
 * Returns to StartActivity with FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities stacked
 * above an existing StartActivity in the task. AppConfig.exitRequested is set to true before the
 * launch.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravenix.mtmovie.StartActivity;
import com.dravenix.mtmovie.util.AppConfig;

final class RestartAppListener implements DialogInterface.OnClickListener
{

    final AbstractMapActivity activity;

    RestartAppListener(AbstractMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(activity, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppConfig.exitRequested = true;
        activity.startActivity(intent);
    }
}
