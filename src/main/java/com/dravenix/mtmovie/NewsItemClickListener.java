/*
 * Opens a news item. Type "1" goes to PhotoNewsActivity with the id as newsId; any other type,
 * null included, goes to NewsDetailActivity with the id as selId. The launch uses the given
 * context, not the stored activity.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.ui.news.NewsDetailActivity;
import com.dravenix.mtmovie.ui.news.PhotoNewsActivity;

final class NewsItemClickListener implements View.OnClickListener {

    NewsItemClickListener(HomePageActivity activity, String type, String newsId, Context context1) {
        mActivity = activity;
        type_ = type;
        newsId_ = newsId;
        context1_ = context1;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        if ("1".equals(type_)) {
            intent.putExtra("newsId", newsId_);
            intent.setClass(context1_, PhotoNewsActivity.class);
        } else {
            intent.putExtra("selId", newsId_);
            intent.setClass(context1_, NewsDetailActivity.class);
        }
        context1_.startActivity(intent);
    }

    final HomePageActivity mActivity;

    final String type_;

    final String newsId_;

    final Context context1_;
}
