/*
 * Opens a critic comment from the home page by starting CommentContentActivity with the captured
 * "commentId". The start goes through the context passed in, not through the home page activity.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class HomeCriticClickListener implements View.OnClickListener {
    final HomePageActivity activity;
    final String commentId;
    final Context context;
    
    HomeCriticClickListener(HomePageActivity pageActivity, String id, Context ctx) {
        activity = pageActivity;
        commentId = id;
        context = ctx;
    }
    
    public void onClick(View view) {
        Intent i = new Intent();
        i.putExtra("commentId", commentId);
        i.setClass(context, CommentContentActivity.class);
        context.startActivity(i);
    }
}
