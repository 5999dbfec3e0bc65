/*
 * onPreExecute builds the dialog and wires its cancel button, and doInBackground calls addFavorite
 * for the current news id with type "51". onPostExecute hides the button and spinner, sets a
 * success or failure text and sends message 10 to activity.handler two seconds later. The inflated
 * view and result are fields because one callback fills them and another reads them.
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

/**
 * Adds the current news to the favourites on a worker thread while a progress dialog, stored in
 * activity.dialog5, is shown.
 */
final class NewsLoadTask extends AsyncTask {

	LayoutInflater inflater;
	View dialogView;
	ApiResult result;
	final NewsDetailActivity activity;

	private NewsLoadTask(NewsDetailActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object... aobj) {
		try {
			result = activity.api.addFavorite(activity.newsInfo.getId(), "51");
		} catch (JSONException jsonexception) {
			// A JSON error leaves result null and sends message 0 to messageHandler; onPostExecute
			// then keeps the waiting text.
			activity.messageHandler.sendEmptyMessage(0);
			jsonexception.printStackTrace();
		}
		return null;
	}

	protected final void onPostExecute(Object obj) {
		Message message = new Message();
		Button button = (Button) dialogView.findViewById(R.id.btn_fav_cancel);
		button.setVisibility(View.GONE);
		ProgressBar progressbar = (ProgressBar) dialogView.findViewById(R.id.pb_add_fav);
		progressbar.setVisibility(View.GONE);
		if (result != null && result.isSuccess())
			((TextView) dialogView.findViewById(R.id.wait_msg)).setText(R.string.add_fav_suc);
		else if (result != null && !result.isSuccess())
			((TextView) dialogView.findViewById(R.id.wait_msg)).setText(R.string.add_fav_fail);
		message.what = 10;
		// The two-second delay keeps the result text visible before the activity handles message
		// 10.
		activity.handler.sendEmptyMessageDelayed(10, 2000L);
		super.onPostExecute(obj);
	}

	protected final void onPreExecute() {
		// This replaces any earlier dialog5, so the cancel listener closes the newest dialog.
		activity.dialog5 = new Dialog(activity, R.style.TransparentFullScreen);
		inflater = activity.dialog5.getLayoutInflater();
		dialogView = inflater.inflate(R.layout.view_waiting_commit2, null);
		((TextView) dialogView.findViewById(R.id.wait_msg)).setText(R.string.add_fav_waiting);
		((Button) dialogView.findViewById(R.id.btn_fav_cancel)).setOnClickListener(new NewsLoadTaskDismissListener(this));
		activity.dialog5.setContentView(dialogView);
		activity.dialog5.show();
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object aobj[]) {
		super.onProgressUpdate(aobj);
	}

	NewsLoadTask(NewsDetailActivity newsdetailactivity, byte byte0) {
		this(newsdetailactivity);
	}
}
