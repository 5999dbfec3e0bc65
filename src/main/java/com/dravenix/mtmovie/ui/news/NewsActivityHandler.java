/*
 * Turns message codes into screen changes for NewsActivity on the thread whose looper the handler
 * was built on. Codes 3 and 0 show and hide the top progress bar. Code 2 sets up the list,
 * attaches a fresh adapter over cachedItems and then hides the bar. Any other code does nothing.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;
import com.dravenix.mtmovie.R;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

final class NewsActivityHandler extends Handler {

	final NewsActivity activity;

    NewsActivityHandler(NewsActivity newsactivity) {
        activity = newsactivity;
    }

    public final void handleMessage(Message message) {
        switch(message.what) {
        default:
            break;

        case 0:
            ((ProgressBar)activity.findViewById(R.id.pb_top)).setVisibility(View.GONE);
            break;

        case 3:
            ((ProgressBar)activity.findViewById(R.id.pb_top)).setVisibility(View.VISIBLE);
            break;

        case 2:
            activity.initList();
            // A footer is added only when newsItems has at least 21 entries. It is added before
            // setAdapter, which older list views require.
            if(activity.newsItems != null && 20 <= activity.newsItems.size() - 1 && activity.listView.getFooterViewsCount() == 0)
            	activity.listView.addFooterView(activity.footerView);
            // Each code 2 replaces newsAdapter. NewsListAdapter keeps the cachedItems list by
            // reference, so later changes to that list show once notifyDataSetChanged is called.
            activity.newsAdapter = new NewsListAdapter(activity, activity.cachedItems, activity);
            activity.listView.setAdapter(activity.newsAdapter);
            ((ProgressBar)activity.findViewById(R.id.pb_top)).setVisibility(View.GONE);
            break;
        }
    }
}
