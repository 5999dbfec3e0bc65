/*
 * Closes the feedback activity's typeDialog on click, leaving selectedType and the type label
 * unchanged.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class FeedbackDismissListener implements View.OnClickListener {

    FeedbackDismissListener(FeedBackActivity activity) {
        mFeedbackActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        mFeedbackActivity.typeDialog.dismiss();
    }

    final FeedBackActivity mFeedbackActivity;
}
