/*
 * Dialog button that ends the app: it cancels the dialog, finishes the start activity and then
 * kills the whole process.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;

final class ExitAppListener implements DialogInterface.OnClickListener {

    final StartActivity activity;

    ExitAppListener(StartActivity startactivity) {
        super();
        activity = startactivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
