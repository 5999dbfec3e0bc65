/*
 * Pull-to-refresh callback for the review list. With no network it shows a toast and ends the
 * refresh at once; otherwise it starts CommentLoadTask. In both cases it then saves the current
 * time to private shared preferences.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.NetworkState;
import com.dravenix.mtmovie.widget.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CommentRefreshListener
	implements PullToRefreshListView.OnRefreshListener
{

	CommentRefreshListener(CommentActivity commentactivity)
	{
		activity = commentactivity;
	}

	public final void onRefresh()
	{
		if (!NetworkState.connected)
		{
			Toast.makeText(activity, "\u5F53\u524D\u7F51\u7EDC\u4E0D\u53EF\u7528", Toast.LENGTH_SHORT).show();
			// Ending the refresh here is needed because no task runs to end it.
			activity.commentList.onRefreshComplete();
		} else
		{
			(new CommentLoadTask(activity, (byte)0)).execute(new Integer[] {
                Integer.valueOf(0)
            });
		}
		// Remember when the list was last refreshed
		String s = (new SimpleDateFormat("MM\u6708dd\u65E5 HH:mm")).format(new Date(System.currentTimeMillis()));
		// The time is saved when the refresh starts, even when offline or before the load
		// finishes, formatted as month and day with fixed characters followed by 24-hour HH:mm.
		SharedPreferences.Editor editor = activity.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE).edit();
		editor.putString(AppConfig.reviewRefreshedTimeKey, s);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	final CommentActivity activity;
}
