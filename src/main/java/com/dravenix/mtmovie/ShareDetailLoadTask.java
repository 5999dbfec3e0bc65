/*
 * Shows the progress bar before running and does no background work. Afterwards, on the UI thread,
 * it loads the activity's share URL and starts ShareDetailHideRunnable, which hides the bar a
 * second later.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.os.AsyncTask;

final class ShareDetailLoadTask extends AsyncTask {

	final ShareDetailActivity activity;

	public ShareDetailLoadTask(ShareDetailActivity sharedetailactivity) {
		super();
		activity = sharedetailactivity;

	}

	protected final Object doInBackground(Object aobj[]) {
		return null;
	}

	protected final void onPostExecute(Object obj) {
		activity.webView3.loadUrl(activity.shareUrl);
		(new Thread(new ShareDetailHideRunnable(this))).start();
		super.onPostExecute(obj);
	}

	protected final void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
}
