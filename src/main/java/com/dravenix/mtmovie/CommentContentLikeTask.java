/*
 * Adds the current review to favorites. onPreExecute shows a full-screen waiting dialog,
 * doInBackground calls addFavorite, and onPostExecute replaces the message with a success or
 * failure text and sends message 10 to uiHandler2 two seconds later. The dialog is stored on the
 * activity, so the cancel button's listener and the handlers can close it.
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

final class CommentContentLikeTask extends AsyncTask
{

	protected final Object doInBackground(Object aobj[])
	{
		try
		{
			// On a JSONException, result stays null and message 0 is sent to the activity's
			// messageHandler.
			result = activity.api.addFavorite(activity.commentId, "6");
		}
		catch (JSONException jsonexception)
		{
			activity.messageHandler.sendEmptyMessage(0);
			jsonexception.printStackTrace();
		}
		return null;
	}

	protected final void onPostExecute(Object obj)
	{
		Message message = new Message();
		((Button)dialogView.findViewById(R.id.btn_fav_cancel)).setVisibility(View.GONE);
		((ProgressBar)dialogView.findViewById(R.id.pb_add_fav)).setVisibility(View.GONE);
		// With a null result, the waiting text stays, but the cancel button and progress bar are
		// still hidden.
		if (result != null && result.isSuccess())
			((TextView)dialogView.findViewById(R.id.wait_msg)).setText(R.string.add_fav_suc);
		else
		if (result != null && !result.isSuccess())
			((TextView)dialogView.findViewById(R.id.wait_msg)).setText(R.string.add_fav_fail);
		message.what = 10;
		// Close the dialog after a short delay
		activity.uiHandler2.sendEmptyMessageDelayed(10, 2000L);
		super.onPostExecute(obj);
	}

	protected final void onPreExecute()
	{
		activity.dialog = new Dialog(activity, R.style.TransparentFullScreen);
		inflater = activity.dialog.getLayoutInflater();
		// The layout supplies wait_msg, btn_fav_cancel and pb_add_fav, which onPostExecute looks
		// up again in this same view.
		dialogView = inflater.inflate(R.layout.view_waiting_commit2, null);
		((TextView)dialogView.findViewById(R.id.wait_msg)).setText(R.string.add_fav_waiting);
		((Button)dialogView.findViewById(R.id.btn_fav_cancel)).setOnClickListener(new LikeDialogDismissListener(this));
		activity.dialog.setContentView(dialogView);
		activity.dialog.show();
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object aobj[])
	{
		super.onProgressUpdate(aobj);
	}

	private CommentContentLikeTask(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	/**
	 * The byte argument only selects this constructor; its value is ignored.
	 */
	CommentContentLikeTask(CommentContentActivity commentcontentactivity, byte byte0)
	{
		this(commentcontentactivity);
	}

	final CommentContentActivity activity;
	/**
	 * Set in onPreExecute and read in onPostExecute, both on the UI thread.
	 */
	View dialogView;
	LayoutInflater inflater;
	/**
	 * Written by doInBackground and read by onPostExecute; null means the request threw.
	 */
	ApiResult result;
}
