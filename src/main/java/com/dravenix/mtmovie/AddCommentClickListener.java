/*
 * Opens the comment editor for the current item when MtimeUtils.initLoginState() returns true,
 * passing the activity's type and id with commentId "0", and sends the user to LoginActivity
 * otherwise.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.util.MtimeUtils;

final class AddCommentClickListener implements View.OnClickListener {
    final ViewCommentActivity activity;

    AddCommentClickListener(final ViewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent();
        if (MtimeUtils.initLoginState()) {
            intent.putExtra("type", activity.type);
            intent.putExtra("id", activity.id);
            intent.putExtra("commentId", "0");
            intent.setClass(activity, AddCommentActivity.class);
        } else {
            intent.setClass(activity, LoginActivity.class);
        }
        activity.startActivity(intent);
    }
}
