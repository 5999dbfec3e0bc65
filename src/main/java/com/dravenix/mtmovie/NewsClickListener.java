/*
 * Opens a news item on click. Type "1" launches PhotoNewsActivity with the id under the extra
 * newsId. Any other type, null included, launches NewsDetailActivity with the same id under selId.
 * Both activities are started from the stored context.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.ui.news.NewsDetailActivity;
import com.dravenix.mtmovie.ui.news.PhotoNewsActivity;

final class NewsClickListener implements View.OnClickListener {
    final HomePageActivity activity;
    final String type;
    final String id;
    final Context context;
    
    NewsClickListener(HomePageActivity pageActivity, String newsType, String newsId, Context ctx) {
        activity = pageActivity;
        type = newsType;
        id = newsId;
        context = ctx;
    }
    
    public void onClick(View view) {
        Intent i = new Intent();
        if ("1".equals(type)) {
            i.putExtra("newsId", id);
            i.setClass(context, PhotoNewsActivity.class);
        } else {
            i.putExtra("selId", id);
            i.setClass(context, NewsDetailActivity.class);
        }
        context.startActivity(i);
    }
}
