/*
 * WebChromeClient that handles each JavaScript alert by toggling the activity's toolbars and
 * cancelling the result, so the WebView shows no alert dialog.
 */
package com.dravenix.mtmovie.ui.news;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class NewsChromeClient extends WebChromeClient {

	final NewsDetailActivity activity;

	NewsChromeClient(NewsDetailActivity activity) {
		this.activity = activity;
	}

	public final boolean onJsAlert(WebView webview, String s, String s1, JsResult jsresult) {
		activity.toggleToolbars();
		jsresult.cancel();
		return true;
	}
}
