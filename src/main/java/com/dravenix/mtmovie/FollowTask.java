/*
 * Follows or unfollows the current movie in the background, choosing by activity.isLoaded, while a
 * waiting dialog from view_waiting_commit3 is shown. onPreExecute builds the dialog and stores it
 * in activity.dialog, and doInBackground calls followWeibo or cancelWeibo and keeps the ApiResult.
 * onPostExecute shows the outcome, updates the follow button and isLoaded, and posts message 11 to
 * shareHandler. The dialog's cancel button only dismisses it; the task still finishes.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenix.mtmovie.model.ApiResult;

import org.json.JSONException;

final class FollowTask extends AsyncTask<Object, Object, Object> {

	final MovieDetailActivity activity;
	ApiResult result;
	View view;
	LayoutInflater inflater;

	private FollowTask(final MovieDetailActivity activity) {
		this.activity = activity;
	}

	FollowTask(final MovieDetailActivity activity, byte unused) {
		this(activity);
	}

	@Override
	protected Object doInBackground(final Object... params) {

		// isLoaded false means not yet followed, so follow; true means followed, so cancel. A
		// JSONException leaves result null.
		if (!activity.isLoaded) {
			try {
				result = activity.api.followWeibo(activity.movieId, "myMovie");
			} catch (JSONException e) {
				activity.messageHandler.sendEmptyMessage(0);
			}
		} else {
			try {
				result = activity.api.cancelWeibo(activity.movieId, "myMovie");
			} catch (JSONException e) {
				activity.messageHandler.sendEmptyMessage(0);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(final Object params) {

		final Message message = new Message();
		((Button) view.findViewById(R.id.btn_fav_cancel)).setVisibility(View.GONE);
		((ProgressBar) view.findViewById(R.id.pb_add_fav)).setVisibility(View.GONE);
		// With no result the dialog is closed at once via message 11, and the button and isLoaded
		// stay as they were; the method returns before super.onPostExecute.
		if (result == null) {
			activity.shareHandler.sendEmptyMessage(11);
			return;
		}

		if (!activity.isLoaded) {
			if (result.isSuccess()) {

				((TextView) view.findViewById(R.id.wait_msg)).setText("关注成功");
				// isLoaded and the button's text, background and color only flip on success, so a
				// failed call keeps the previous state and shows the server's error.
				activity.isLoaded = true;
				activity.followButton.setText("取消关注");
				activity.followButton.setBackgroundResource(R.drawable.addfavorirte_button_down);
				activity.followButton.setTextColor(Color.WHITE);
			} else {
				((TextView) view.findViewById(R.id.wait_msg)).setText(result.getError());
			}

		} else {
			if (result.isSuccess()) {
				((TextView) view.findViewById(R.id.wait_msg)).setText("取消关注成功");
				activity.isLoaded = false;
				activity.followButton.setText("+ 关注");
				activity.followButton.setBackgroundResource(R.drawable.addfavorirte_button);
				activity.followButton.setTextColor(Color.BLACK);
			} else {
				((TextView) view.findViewById(R.id.wait_msg)).setText(result.getError());
			}
		}
		message.what = 11;
		// The two-second delay leaves the outcome readable before the dialog closes.
		activity.shareHandler.sendEmptyMessageDelayed(11, 2000L);

		super.onPostExecute(params);
	}

	@Override
	protected void onPreExecute() {

		activity.dialog = new Dialog(activity, R.style.TransparentFullScreen);
		inflater = activity.dialog.getLayoutInflater();
		view = inflater.inflate(R.layout.view_waiting_commit3, null);
		((TextView) view.findViewById(R.id.wait_msg)).setText("正在关注,请稍后...");
		((Button) view.findViewById(R.id.btn_fav_cancel)).setOnClickListener(
				new MovieFollowDialogDismissListener(this));
		activity.dialog.setContentView(view);
		activity.dialog.show();
		super.onPreExecute();
	}
}
