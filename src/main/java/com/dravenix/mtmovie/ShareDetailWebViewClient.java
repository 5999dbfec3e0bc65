package com.dravenix.mtmovie;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of a share page inside the share screen's WebView.
 */
final class ShareDetailWebViewClient extends WebViewClient {
	ShareDetailWebViewClient(ShareDetailActivity activity, Context context) {
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
