/*
 * Ends the MtimeWebBrowser activity by calling finish() when the view this listener is set on is
 * clicked.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;

/** 关闭按钮点击事件 */
final class WebBrowserCloseListener implements android.view.View.OnClickListener {

    final MtimeWebBrowser browser;

    WebBrowserCloseListener(MtimeWebBrowser activity) {
        browser = activity;
    }

    @Override
    public final void onClick(View view) {
        browser.finish();
    }

}
