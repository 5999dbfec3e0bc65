/*
 * Adds the current movie to favorites in the background while a waiting dialog from
 * view_waiting_commit2 is shown. onPreExecute builds the dialog and stores it in activity.dialog,
 * and doInBackground calls addFavorite and keeps the ApiResult. onPostExecute hides the button and
 * progress bar, shows a success or failure string and asks shareHandler for message 10 two seconds
 * later. Tapping the dialog's cancel button only dismisses it.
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

final class MarkTask extends AsyncTask<Object, Object, Object> {

	final MovieDetailActivity activity;
	ApiResult result;
	View view;
	LayoutInflater inflater;

	private MarkTask(final MovieDetailActivity activity) {
		this.activity = activity;
	}

	MarkTask(final MovieDetailActivity activity, byte unused) {
		this(activity);
	}

	@Override
	protected final Object doInBackground(final Object... params) {

		try {
			// A JSONException leaves result null, so the waiting text stays and only message 0
			// goes to messageHandler.
			result = activity.api.addFavorite(activity.movieId, "1");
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
			((TextView) view.findViewById(R.id.wait_msg)).setText(R.string.add_fav_suc);
		} else if ((result != null) && !result.isSuccess()) {
			((TextView) view.findViewById(R.id.wait_msg)).setText(R.string.add_fav_fail);
		}
		message.what = 10;
		// Posted in every outcome, including a null result.
		activity.shareHandler.sendEmptyMessageDelayed(10, 2000L);
		super.onPostExecute(params);
	}

	@Override
	protected final void onPreExecute() {

		activity.dialog = new Dialog(activity, R.style.TransparentFullScreen);
		inflater = activity.dialog.getLayoutInflater();
		view = inflater.inflate(R.layout.view_waiting_commit2, null);
		((TextView) view.findViewById(R.id.wait_msg)).setText(R.string.add_fav_waiting);
		((Button) view.findViewById(R.id.btn_fav_cancel)).setOnClickListener(
				new MarkDialogDismissListener(this));
		activity.dialog.setContentView(view);
		activity.dialog.show();
		super.onPreExecute();
	}
}
