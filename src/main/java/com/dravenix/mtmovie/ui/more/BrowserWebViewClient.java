package com.dravenix.mtmovie.ui.more;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the in-app browser inside its own web view.
 */
final class BrowserWebViewClient extends WebViewClient {

    BrowserWebViewClient(MtimeWebBrowser browser) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
