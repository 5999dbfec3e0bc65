/*
 * Shows the news channel list with pull-to-refresh and endless scrolling, and hands item clicks,
 * refresh and load-more to companion listener classes that hold this activity. loadNews fetches
 * page one into newsItems and mirrors it into cachedItems, moving loadState from the 1 set in
 * onCreate to 2. onCreate also starts a background HandlerThread whose looper drives
 * NewsAutoPlayHandler, and onDestroy clears both lists and drops the view and handler references.
 */
package com.dravenix.mtmovie.ui.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstractMtimeActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.ImageViewCallback;
import com.dravenix.mtmovie.util.EndlessScrollListener;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageViewCallback;
import com.dravenix.mtmovie.util.OnLoadMoreListener;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 新闻
 * 
 */
public class NewsActivity extends AbstractMtimeActivity {

	/**
	 * 加载新闻数据
	 * 
	 * @return 有数据时返回 2，否则返回 0
	 */
	final int loadNews() {
		int ret = 0;
		try {

			newsItems = api.getChannelNews(1);

			// cachedItems is refilled only when it already exists; a null result from the API
			// leaves it empty.
			if (cachedItems != null) {
				cachedItems.clear();
				if (newsItems != null)
					cachedItems.addAll(newsItems);
			}

			// Set even for an empty or null result; only a JSONException skips it.
			loadState = 2;

			ret = (newsItems == null || newsItems.size() <= 0) ? 0 : 2;
		} catch (JSONException e) {
			// On a parse failure, message 0 goes to messageHandler and loadState keeps its
			// previous value.
			messageHandler.sendEmptyMessage(0);
			return 0;
		}
		return ret;
	}

	/**
	 * Static, so one value is shared by all instances; each onCreate copies it from AppConfig.
	 */
	public static boolean autoRefresh = true;

	LinearLayout footerView;
	List newsItems = null;
	List cachedItems = null;
	PullToRefreshListView listView;
	int loadState;

	int pageIndex = 0;
	private NewsAutoPlayHandler nearbyHandler;
	NewsListAdapter newsAdapter;

	OnLoadMoreListener loadController = new NewsLoadMoreListener(this);

	Handler uiHandler = new NewsActivityHandler(this);

	Drawable placeholder;

	// 将图片加载为指定视图的背景
	void loadBackground(View view, String url) {
		ImageCache2.loadDrawable(url, new ImageViewCallback(view), this);
	}

	void loadImage(String url, ImageView view) {
		ImageCache2.loadDrawable(url, new ImageViewCallback(view, null), this);
	}

	// 列表尚未建立时先建立
	final void initList() {
		if (newsItems == null)
			newsItems = new ArrayList();
		if (cachedItems == null)
			cachedItems = new ArrayList();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.news);

		TextView title = (TextView) findViewById(R.id.news_title);
		title.setText(R.string.news_title);

		loadState = 1;

		newsItems = new ArrayList();
		cachedItems = new ArrayList();

		// The handler runs on this dedicated thread's looper, not the main thread, and is sent
		// message 0 straight away.
		HandlerThread thread = new HandlerThread("nearby");
		thread.start();
		nearbyHandler = new NewsAutoPlayHandler(this, thread.getLooper());
		nearbyHandler.sendEmptyMessage(0);

		listView = (PullToRefreshListView) findViewById(R.id.lv_news_list);
		listView.setLastUpdated(PrefsHelper.getUpdateTimeOne(this));
		footerView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.home_news_header, null);

		EndlessScrollListener endless = new EndlessScrollListener(loadController);
		listView.setOnScrollListener(endless);

		listView.setOnItemClickListener(new NewsItemClickListener(this));

		listView.setOnRefreshListener(new NewsRefreshListener(this));
		autoRefresh = AppConfig.autoRefresh;

		// If the placeholder drawable cannot be loaded, the exception is swallowed and placeholder
		// stays null.
		try {
			this.placeholder = getResources().getDrawable(R.drawable.broken_movie_pic);
		} catch (Exception e) {
		}
		initDisplayMetrics();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (newsItems != null) {
			newsItems.clear();
		}
		if (cachedItems != null)
			cachedItems.clear();
		if (newsAdapter != null) {
		}

		listView = null;
		nearbyHandler = null;
		footerView = null;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// While this screen is started, its navigation button gets the nav_news_click background
		// and cannot be clicked.
		newsButton.setBackgroundResource(R.drawable.nav_news_click);
		newsButton.setClickable(false);
	}


}
