/*
 * Adds a "load more" footer to a ListView; tapping its text swaps it for a progress layout and
 * calls the supplied ViewBinder through LoadMoreClickListener.
 */
package com.dravenix.mtmovie.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenix.mtmovie.R;

public final class ListFooterHelper {

	/**
	 * 为ListView添加“加载更多”按钮(TextView).
	 *
	 * @param activity
	 * 视图所在Activity.
	 * @param listView
	 * ListView
	 * @param listener
	 * 点击“加载更多”时的事件回调
	 */
	public static View addLoadMoreFooter(Activity activity, ListView listView, ViewBinder listener) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View footerView = inflater.inflate(R.layout.list_load_page, null);
		TextView loadMoreText = (TextView) footerView.findViewById(R.id.more_id);
		LinearLayout progressLayout = (LinearLayout) footerView.findViewById(R.id.load_id);
		loadMoreText.setOnClickListener(new LoadMoreClickListener(loadMoreText, progressLayout, listener, footerView));
		// The footer view is returned so the caller keeps a handle on it after it is attached.
		listView.addFooterView(footerView);
		return footerView;
	}
}
