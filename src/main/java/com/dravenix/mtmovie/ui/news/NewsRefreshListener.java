/*
 * Handles a pull-to-refresh on the news list. Each refresh first saves the current month, day,
 * hour and minute to the "mtime.mtmovie" preferences under AppConfig.newsRefreshedTimeKey. It then
 * either starts a NewsRefreshTask or, when offline, ends the refresh at once.
 */
package com.dravenix.mtmovie.ui.news;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.NetworkState;
import com.dravenix.mtmovie.widget.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;

final class NewsRefreshListener implements PullToRefreshListView.OnRefreshListener {
    final NewsActivity newsActivity;

    NewsRefreshListener(NewsActivity newsActivity) {
    	this.newsActivity = newsActivity;
    }

    @Override
    public final void onRefresh() {
		String time = new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(System.currentTimeMillis()));
	    SharedPreferences.Editor edit = newsActivity.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE).edit();
		edit.putString(AppConfig.newsRefreshedTimeKey, time);
		// The time is committed before the network check, so it is updated even when the refresh
		// is refused for lack of a connection.
		edit.commit();	
    	
        if (!NetworkState.connected) {
    		Toast.makeText(newsActivity, "当前网络不可用", Toast.LENGTH_SHORT).show();
    		// Without this call the list would stay in its refreshing state, since no task runs to
    		// complete it.
    		newsActivity.listView.onRefreshComplete();
        } else {
	        new NewsRefreshTask(newsActivity, (byte) 0).execute(0);
        }
    }
}
