/*
 * Drives the share detail screen on the UI thread. Message 1, sent after the delay runnable,
 * configures the web view and cancel button and then starts ShareDetailLoadTask. Message 0, sent a
 * second after loading begins, hides the progress bar. Other codes are ignored.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

final class ShareDetailHandler extends Handler {

	final ShareDetailActivity activity;

	ShareDetailHandler(ShareDetailActivity shareactivity) {
		super();
		activity = shareactivity;

	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;

		case 0:
			activity.progressBar.setVisibility(android.view.View.GONE);
			break;

		case 1:
			activity.webView3.setWebViewClient(new ShareDetailWebViewClient(activity,
					activity));
			activity.webView3.getSettings().setJavaScriptEnabled(true);
			activity.webView3.getSettings().setSupportZoom(true);
			activity.webView3.getSettings().setBuiltInZoomControls(true);
			// Cache mode 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK, so cached content is used even
			// when stale.
			activity.webView3.getSettings().setCacheMode(1);
			Button button = (Button) activity.findViewById(R.id.btn_cancel);
			ShareDetailCloseListener sharedetailcloselistener = new ShareDetailCloseListener(
					this);
			button.setOnClickListener(sharedetailcloselistener);
			ShareDetailLoadTask sharedetailloadtask = new ShareDetailLoadTask(
					activity);
			sharedetailloadtask.execute();
			break;

		}
	}
}
