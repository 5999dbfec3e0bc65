/*
 * Removes the current review from favorites in the same steps as the like task: a waiting dialog
 * in onPreExecute, a removal in the background, then a result text and message 10 sent to
 * dataHandler two seconds later.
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

final class CommentContentUnlikeTask extends AsyncTask
{

	protected final Object doInBackground(Object aobj[])
	{
		String s = activity.favReviewIds;
		// The server call runs only when favReviewIds is non-null and non-empty; null and "" both
		// take the local path below.
		if (s != null && !"".equals(s))
		{
			try
			{
				// On a JSONException, result stays null, message 0 is sent to messageHandler, and
				// onPostExecute leaves the waiting text in place.
				result = activity.api.deleteFavorite(activity.favReviewIds, activity.commentId, "6");
			}
			catch (JSONException jsonexception)
			{
				activity.messageHandler.sendEmptyMessage(0);
				jsonexception.printStackTrace();
			}
		} else
		{
			// Nothing stored on the server yet: report success after a short wait
			try
			{
				// The one-second pause keeps the waiting dialog on screen before the success
				// result is set locally.
				Thread.sleep(1000L);
			}
			catch (InterruptedException interruptedexception)
			{
				interruptedexception.printStackTrace();
			}
			// A new ApiResult marked successful makes onPostExecute show the success text.
			result = new ApiResult();
			result.setSuccess(true);
		}
		return null;
	}

	protected final void onPostExecute(Object obj)
	{
		Message message = new Message();
		((Button)dialogView.findViewById(R.id.btn_fav_cancel)).setVisibility(View.GONE);
		((ProgressBar)dialogView.findViewById(R.id.pb_add_fav)).setVisibility(View.GONE);
		// These texts are inline strings, while the like task uses string resources.
		if (result != null && result.isSuccess())
			((TextView)dialogView.findViewById(R.id.wait_msg)).setText("\u53D6\u6D88\u6210\u529F\uFF01");
		else
		if (result != null && !result.isSuccess())
			((TextView)dialogView.findViewById(R.id.wait_msg)).setText("\u53D6\u6D88\u5931\u8D25\uFF01");
		message.what = 10;
		// Close the dialog after a short delay
		activity.dataHandler.sendEmptyMessageDelayed(10, 2000L);
		super.onPostExecute(obj);
	}

	protected final void onPreExecute()
	{
		activity.dialog = new Dialog(activity, R.style.TransparentFullScreen);
		inflater = activity.dialog.getLayoutInflater();
		// Uses the same layout as the like task, so the same view ids apply in onPostExecute.
		dialogView = inflater.inflate(R.layout.view_waiting_commit2, null);
		((TextView)dialogView.findViewById(R.id.wait_msg)).setText("\u6B63\u5728\u53D6\u6D88\u8BF7\u7A0D\u540E...");
		((Button)dialogView.findViewById(R.id.btn_fav_cancel)).setOnClickListener(new UnlikeDialogDismissListener(this));
		activity.dialog.setContentView(dialogView);
		activity.dialog.show();
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object aobj[])
	{
		super.onProgressUpdate(aobj);
	}

	private CommentContentUnlikeTask(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	/**
	 * The byte argument only selects this constructor.
	 */
	CommentContentUnlikeTask(CommentContentActivity commentcontentactivity, byte byte0)
	{
		this(commentcontentactivity);
	}

	final CommentContentActivity activity;
	View dialogView;
	LayoutInflater inflater;
	/**
	 * Always set on the local path; on the server path it is null if the call threw.
	 */
	ApiResult result;
}
