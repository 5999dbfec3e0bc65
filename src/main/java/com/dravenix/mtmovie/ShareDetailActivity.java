package com.dravenix.mtmovie;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a share page in a WebView. Loading is handed to a background thread once the layout is
 * set.
 */
public class ShareDetailActivity extends AbstactDetailActivity {

    ProgressBar progressBar;
    Handler handler;
    WebView webView3;
    String shareUrl;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2130903170);
        TextView view = (TextView) findViewById(2131165184);
        webView3 = (WebView) findViewById(2131165763);
        String s = getIntent().getStringExtra("title");
        view.setText(s);
        // The "title" extra must be present, since endsWith is called on it. Titles ending with
        // this suffix get a 60% initial zoom.
        if (s.endsWith("新浪微博"))
            webView3.setInitialScale(60);
        shareUrl = getIntent().getStringExtra("url");
        progressBar = (ProgressBar) findViewById(2131165302);
        progressBar.setVisibility(0);
        // shareUrl is assigned before the thread starts, so the runnable can read it.
        Thread thread = new Thread(new ShareDetailDelayRunnable(this));
        thread.start();
    }

    public ShareDetailActivity() {
        webView3 = null;
        shareUrl = "";
        handler = new ShareDetailHandler(this);
    }
}
