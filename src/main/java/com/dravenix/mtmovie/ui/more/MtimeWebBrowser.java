/*
 * Provides an in-app web browser screen. onCreate reads "type" and "url" from the launching
 * intent, sets the title for type 1011, and loads the URL in a WebView with JavaScript, zoom and
 * cache-first loading, or shows a toast and finishes when no URL was given. onStart fills the
 * inherited viewFlipper with a loading view while showLoadingView is true and installs
 * ProgressChromeClient. The back key steps through the WebView history before leaving the screen.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;

public class MtimeWebBrowser extends AbstactDetailActivity {
	
	WebView webView4;
    private int browserType;
    /**
     * While true, each onStart replaces the flipper's children with the loading animation.
     */
    boolean showLoadingView = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtime_web_browser);
		this.webView4 = (WebView) this.findViewById(R.id.webview_id);
		TextView titleView = (TextView) this.findViewById(R.id.browser_title);
		final Button backButton = (Button) this.findViewById(R.id.back_button);
		backButton.setOnClickListener(new WebBrowserCloseListener(this));
		Intent intent = getIntent();
		this.browserType = intent.getIntExtra("type", 0);
		// Only type 1011 changes the title; any other value, including the default 0, keeps the
		// layout's title.
		switch (this.browserType) {
		// 注册
		case 1011:
			titleView.setText("注册");
			break;

		}
		String url = intent.getStringExtra("url");
		// A null or empty URL shows a toast and finishes the activity before anything is loaded.
		boolean nullUrl = url == null || "".equals(url);
		if (nullUrl) {
			Toast.makeText(this.getApplicationContext(), "很抱歉，你要访问的页面不存在", Toast.LENGTH_SHORT).show();
			this.finish();
			return;
		}
		this.webView4.loadUrl(url);
		webView4.getSettings().setJavaScriptEnabled(true);
		this.webView4.requestFocus();
		webView4.setWebViewClient(new BrowserWebViewClient(this));
		webView4.getSettings().setSupportZoom(true);
		// A cached copy is used whenever one exists, even an expired one, and the network is used
		// only when nothing is cached.
		webView4.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView4.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView4.setHorizontalScrollBarEnabled(false);
		webView4.getSettings().setBuiltInZoomControls(true);
		// The page opens at 70 percent scale.
		webView4.setInitialScale(70);
		webView4.setHorizontalScrollbarOverlay(true);
	}
	
	@Override
	protected void onDestroy() {
		if (this.webView4 != null) {
			// The WebView's resources are released before the activity itself is torn down.
			this.webView4.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The default key handling runs only when the WebView has no earlier page, so the first
		// Back press from a followed link returns to the previous page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView4.canGoBack()) {
			webView4.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (this.showLoadingView) {
			// Old children are removed first, so repeated onStart calls do not stack loading
			// views.
			this.viewFlipper.removeAllViews();
			View loadingView = this.getLayoutInflater().inflate(R.layout.loading_gif, null);
			this.viewFlipper.addView(loadingView);
			this.viewFlipper.setVisibility(View.VISIBLE);

		}
		// Installed on every start, replacing any chrome client set before.
		webView4.setWebChromeClient(new ProgressChromeClient(this));
	}

}
