package com.dravenix.mtmovie;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class CommentClickListener implements View.OnClickListener {
    final HomePageActivity activity;
    final String commentId;
    final Context context;
    
    CommentClickListener(HomePageActivity pageActivity, String id, Context ctx) {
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
