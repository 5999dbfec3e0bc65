/*
 * Reveals the browser's web view once a page reports 100% progress. When showLoadingView is set,
 * it also hides the view flipper and removes all of the flipper's child views.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {
    final MtimeWebBrowser browser;
    
    ProgressChromeClient(MtimeWebBrowser browser) {
        this.browser = browser;
    }
    
    @Override
    public final void onProgressChanged(WebView wv, int progress) {
        if (progress == 100) {
            if (browser.showLoadingView) {
                browser.viewFlipper.setVisibility(View.GONE);
                browser.viewFlipper.removeAllViews();
            }
            browser.webView4.setVisibility(View.VISIBLE);
        }
    }
}
