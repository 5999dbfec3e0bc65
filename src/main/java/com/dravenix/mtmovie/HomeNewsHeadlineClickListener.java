/*
 * Chooses the screen by the item's type. Type "1" opens PhotoNewsActivity with the id as "newsId";
 * every other value opens NewsDetailActivity with the id as "selId".
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.model.NewsItem;
import com.dravenix.mtmovie.ui.news.NewsDetailActivity;
import com.dravenix.mtmovie.ui.news.PhotoNewsActivity;

final class HomeNewsHeadlineClickListener implements View.OnClickListener {
    final HomePageActivity activity;
    final NewsItem newsItem;
    final Context context;
    
    HomeNewsHeadlineClickListener(HomePageActivity pageActivity, NewsItem item, Context ctx) {
        activity = pageActivity;
        newsItem = item;
        context = ctx;
    }
    
    public void onClick(View view) {
        Intent i = new Intent();
        // The constant comes first in equals, so a null type takes the article branch instead of
        // throwing.
        if ("1".equals(newsItem.getType())) {
            i.putExtra("newsId", newsItem.getId());
            i.setClass(context, PhotoNewsActivity.class);
        } else {
            i.putExtra("selId", newsItem.getId());
            i.setClass(context, NewsDetailActivity.class);
        }
        context.startActivity(i);
    }
}
