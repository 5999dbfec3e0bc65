/*
 * Removes the current news from the favourites on a worker thread while a progress dialog stored
 * in activity.dialog5 is shown. onPreExecute builds and shows the dialog on the UI thread, and
 * doInBackground calls deleteFavorite and keeps the outcome in result. onPostExecute then hides
 * the button and spinner, shows a success or error text, and sends message 11 to activity.handler
 * two seconds later. The inflated view and result are fields because one callback fills them and a
 * later one reads them, which relies on AsyncTask's pre, background, post order.
 */
package com.dravenix.mtmovie.ui.news;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.ApiResult;

import org.json.JSONException;

final class NewsFallbackLoadTask extends AsyncTask {

	LayoutInflater inflater;
	View dialogView;
	ApiResult result;
	final NewsDetailActivity activity;

	private NewsFallbackLoadTask(NewsDetailActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object... aobj) {
		boolean flag = false;
		// With no stored favourite ids the API is skipped: after a one-second pause a successful
		// result is built, so the dialog shows the cancel-OK text.
		if (activity.favNewsIds != null && !"".equals(activity.favNewsIds))
			flag = true;
		if (flag)
			try {
				result = activity.api.deleteFavorite(activity.favNewsIds, activity.newsInfo.getId(), "51");
			} catch (JSONException jsonexception) {
				activity.messageHandler.sendEmptyMessage(0);
				jsonexception.printStackTrace();
			}
		else {
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			result = new ApiResult();
			result.setSuccess(true);
		}
		return null;
	}

	protected final void onPostExecute(Object obj) {
		Message message = new Message();
		Button button = (Button) dialogView.findViewById(R.id.btn_fav_cancel);
		button.setVisibility(View.GONE);
		ProgressBar progressbar = (ProgressBar) dialogView.findViewById(R.id.pb_add_fav);
		progressbar.setVisibility(View.GONE);
		// If deleteFavorite threw, result stays null, the waiting text is left unchanged, and only
		// the delayed message follows.
		if (result != null && result.isSuccess())
			((TextView) dialogView.findViewById(R.id.wait_msg)).setText(R.string.newsDetailInfoCancelOk);
		else if (result != null && !result.isSuccess())
			((TextView) dialogView.findViewById(R.id.wait_msg)).setText(R.string.newsDatailInfoCancelError);
		message.what = 11;
		activity.handler.sendEmptyMessageDelayed(11, 2000L);
		super.onPostExecute(obj);
	}

	protected final void onPreExecute() {
		activity.dialog5 = new Dialog(activity, R.style.TransparentFullScreen);
		inflater = activity.dialog5.getLayoutInflater();
		dialogView = inflater.inflate(R.layout.view_waiting_commit2, null);
		((TextView) dialogView.findViewById(R.id.wait_msg)).setText(R.string.newsDatilInfoCancelIng);
		((Button) dialogView.findViewById(R.id.btn_fav_cancel)).setOnClickListener(new NewsFallbackDismissListener(this));
		activity.dialog5.setContentView(dialogView);
		activity.dialog5.show();
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object aobj[]) {
		super.onProgressUpdate(aobj);
	}

	NewsFallbackLoadTask(NewsDetailActivity newsdetailactivity, byte byte0) {
		this(newsdetailactivity);
	}
}
