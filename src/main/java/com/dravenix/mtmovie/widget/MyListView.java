/*
 * Pull-to-refresh list that only swaps in its own header layout; all touch and refresh handling
 * comes from the parent class.
 */
package com.dravenix.mtmovie.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dravenix.mtmovie.R;

/**
 * 评论列表用的下拉刷新列表, 表头布局为pull_to_refresh_header_for_mylistview.
 */
public class MyListView extends PullToRefreshListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.pull_to_refresh_header_for_mylistview);
	}
}
