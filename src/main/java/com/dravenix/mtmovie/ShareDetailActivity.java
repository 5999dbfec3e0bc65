/*
 * Shows a titled page for a share target. onCreate sets the title from the intent and drops the
 * WebView's initial scale to 60 for titles with one particular suffix. It then stores the url
 * extra, shows the progress bar and starts ShareDetailDelayRunnable on a new thread. The handler
 * is created in the constructor.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ShareDetailActivity extends AbstactDetailActivity {

    ProgressBar progressBar;
    Handler handler;
    WebView webView3;
    String shareUrl;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.share_detail);
        TextView view = (TextView) findViewById(R.id.title);
        webView3 = (WebView) findViewById(R.id.wv_share_content);
        String s = getIntent().getStringExtra("title");
        view.setText(s);
        if (s.endsWith("新浪微博"))
            webView3.setInitialScale(60);
        shareUrl = getIntent().getStringExtra("url");
        progressBar = (ProgressBar) findViewById(R.id.pb_list);
        progressBar.setVisibility(View.VISIBLE);
        Thread thread = new Thread(new ShareDetailDelayRunnable(this));
        thread.start();
    }

    public ShareDetailActivity() {
        webView3 = null;
        shareUrl = "";
        handler = new ShareDetailHandler(this);
    }
}
