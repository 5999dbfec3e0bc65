/*
 * Any message closes the activity's photoListDialog if it is showing, then sets the favorite
 * button to the colle_on drawable.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.os.Handler;
import android.os.Message;

final class DialogDismissAltHandler extends Handler
{
    final PhotoNewsActivity activity;

    DialogDismissAltHandler(final PhotoNewsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        // If the dialog was already closed, for example by its own button, the button icon is left
        // as it was.
        if (this.activity.photoListDialog != null && this.activity.photoListDialog.isShowing()) {
            this.activity.photoListDialog.dismiss();
            this.activity.favToggleButton.setBackgroundResource(R.drawable.colle_on);
        }
        super.handleMessage(message);
    }
}
