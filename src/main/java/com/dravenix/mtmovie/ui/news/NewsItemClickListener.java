/*
 * Opens the news item behind a tapped row. Type "1" items go to PhotoNewsActivity with just their
 * id. Every other type goes to NewsDetailActivity with the ids and types of all cached items, plus
 * the chosen id and its index.
 */
package com.dravenix.mtmovie.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.model.NewsItem;

import java.util.ArrayList;

final class NewsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final NewsActivity activity;

	NewsItemClickListener(NewsActivity newsactivity) {
        activity = newsactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position 0 is the refresh header, so rows map to cachedItems[i - 1]. A tap past the rows
        // (the load-more footer) is ignored.
        if(i > activity.cachedItems.size()) {
            return;
        }
        Intent intent = new Intent();
        if("1".equals(((NewsItem)activity.cachedItems.get(i - 1)).getType())) {
            intent.putExtra("newsId", ((NewsItem)activity.cachedItems.get(i - 1)).getId());
            intent.setClass(activity, PhotoNewsActivity.class);
        } else {
            // The two lists run in parallel, so index n of each describes the same cached item,
            // and the passed position indexes into both.
            ArrayList arraylist = new ArrayList();
            ArrayList arraylist1 = new ArrayList();
            int j = activity.cachedItems.size();
            for(int k = 0; k < j; k++) {
                arraylist.add(((NewsItem)activity.cachedItems.get(k)).getId());
                arraylist1.add(((NewsItem)activity.cachedItems.get(k)).getType());
            }

            intent.putExtra("newsIdList", arraylist);
            intent.putExtra("typeList", arraylist1);
            intent.putExtra("selId", ((NewsItem)activity.cachedItems.get(i - 1)).getId());
            // For list position 3 the extra is 2, which is the third cached item.
            intent.putExtra("position", i - 1);
            intent.setClass(activity, NewsDetailActivity.class);
        }
        activity.startActivity(intent);
    }
}
