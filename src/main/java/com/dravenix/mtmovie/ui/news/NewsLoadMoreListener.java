/*
 * When the news list reaches its end, removes the footer or starts a NewsLoadMoreTask, depending
 * on the item count modulo 20.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.util.OnLoadMoreListener;

final class NewsLoadMoreListener implements OnLoadMoreListener
{
	final NewsActivity activity;

    NewsLoadMoreListener(final NewsActivity newsactivity)
    {
    	activity = newsactivity;
    }

    @Override
    public final void onEndReached()
    {
        int i = activity.newsItems.size();
        // For example, 46 items give 45 % 20 = 5 and 45 > 20, so the footer is removed. 21 items
        // give 0, and 10 items give 9 with 9 not above 20, so both load more.
        i = (i - 1) % 20;
        boolean flag = false;
        // an incomplete last page means there is nothing more to load
        if(i > 0)
        {
            i = activity.newsItems.size();
            boolean flag1 = flag;
            if(i - 1 > 20)
                flag1 = true;
            if(flag1)
            {
                activity.listView.removeFooterView(activity.footerView);
                return;
            }
        }
        (new NewsLoadMoreTask(activity, (byte)0)).execute(new Integer[] {
            Integer.valueOf(0)
        });
    }
}
