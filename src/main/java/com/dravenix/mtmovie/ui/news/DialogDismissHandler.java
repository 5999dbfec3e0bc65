/*
 * Any message closes the activity's photoListDialog if it is showing, then resets the favorite
 * button to the colle drawable.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.os.Handler;
import android.os.Message;

final class DialogDismissHandler extends Handler
{
    final PhotoNewsActivity activity;

    DialogDismissHandler(final PhotoNewsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        // Nothing changes when the field is null or the dialog is not showing.
        if (this.activity.photoListDialog != null && this.activity.photoListDialog.isShowing()) {
            this.activity.photoListDialog.dismiss();
            this.activity.favToggleButton.setBackgroundResource(R.drawable.colle);
        }
        super.handleMessage(message);
    }
}
