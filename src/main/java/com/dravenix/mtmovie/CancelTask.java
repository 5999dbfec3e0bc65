/*
 * Removes the current movie from favorites in the background while a full-screen waiting dialog is
 * shown. onPreExecute builds the dialog from view_waiting_commit2 and stores it in
 * activity.dialog, doInBackground calls deleteFavorite and keeps the ApiResult, and onPostExecute
 * reports the outcome in the same view. It then asks commentHandler for message 10 two seconds
 * later. The dialog's cancel button only dismisses the dialog; the task keeps running.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenix.mtmovie.model.ApiResult;

import org.json.JSONException;

final class CancelTask extends AsyncTask<Object, Object, Object> {

	final MovieDetailActivity activity;
	ApiResult result;
	View view;
	LayoutInflater inflater;

	private CancelTask(final MovieDetailActivity activity) {
		this.activity = activity;
	}

	CancelTask(final MovieDetailActivity activity, byte unused) {
		this(activity);
	}

	@Override
	protected final Object doInBackground(final Object... params) {

		try {
			// A JSONException leaves result null and sends message 0 to messageHandler, so
			// onPostExecute keeps the waiting text.
			result = activity.api.deleteFavorite(activity.favIdString, activity.movieId, "1");
		} catch (JSONException e) {
			activity.messageHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final void onPostExecute(final Object params) {
		final Message message = new Message();
		((Button) view.findViewById(R.id.btn_fav_cancel)).setVisibility(View.GONE);
		((ProgressBar) view.findViewById(R.id.pb_add_fav)).setVisibility(View.GONE);

		if ((result != null) && result.isSuccess()) {
			((TextView) view.findViewById(R.id.wait_msg)).setText("取消成功！");
		} else if ((result != null) && !result.isSuccess()) {
			((TextView) view.findViewById(R.id.wait_msg)).setText("取消失败！");
		}
		message.what = 10;
		// Posted whether the call succeeded, failed or returned nothing.
		activity.commentHandler.sendEmptyMessageDelayed(10, 2000L);
		super.onPostExecute(params);
	}

	@Override
	protected final void onPreExecute() {

		activity.dialog = new Dialog(activity, R.style.TransparentFullScreen);
		inflater = activity.dialog.getLayoutInflater();
		view = inflater.inflate(R.layout.view_waiting_commit2, null);
		((TextView) view.findViewById(R.id.wait_msg)).setText("正在取消请稍后...");
		((Button) view.findViewById(R.id.btn_fav_cancel)).setOnClickListener(
				new MovieUnfavoriteDialogDismissListener(this));
		activity.dialog.setContentView(view);
		activity.dialog.show();
		super.onPreExecute();
	}
}
