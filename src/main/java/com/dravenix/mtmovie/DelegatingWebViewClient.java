/*
 * Routes every link clicked in a web view to the activity's handleUrl, and hides the view when a
 * load fails or when a page URL containing "close" starts loading.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DelegatingWebViewClient extends WebViewClient {
    final AbstractMtimeActivity activity;

    public DelegatingWebViewClient(AbstractMtimeActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        this.activity.handleUrl(view, url);
        // Returning true tells the WebView not to load the URL itself, so navigation happens only
        // if handleUrl does it.
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.stopLoading();
        view.setVisibility(View.INVISIBLE);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Stops and hides the activity's webView field, which need not be the view passed in; GONE
        // also frees its layout space, unlike INVISIBLE on errors.
        if (url.contains("close")) {
            this.activity.webView.stopLoading();
            this.activity.webView.setVisibility(View.GONE);
        }
        super.onPageStarted(view, url, favicon);
    }
}
