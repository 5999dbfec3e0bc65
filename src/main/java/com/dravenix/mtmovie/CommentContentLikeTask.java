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

/**
 * Adds the review to favorites behind a progress dialog, shows the outcome in it, then asks
 * uiHandler2 to close it after 2000 ms.
 */
final class CommentContentLikeTask extends AsyncTask
{

	protected final Object doInBackground(Object aobj[])
	{
		try
		{
			// "6" is passed as the favorite type; the unlike task passes the same value.
			result = activity.OrderRepository.addFavorite(activity.commentId, "6");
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
		((Button)dialogView.findViewById(0x7f070649)).setVisibility(8);
		((ProgressBar)dialogView.findViewById(0x7f07064a)).setVisibility(8);
		// A null result, as after a JSON error, leaves the in-progress text shown; only button and
		// spinner are hidden.
		if (result != null && result.isSuccess())
			((TextView)dialogView.findViewById(0x7f070648)).setText(0x7f080023);
		else
		if (result != null && !result.isSuccess())
			((TextView)dialogView.findViewById(0x7f070648)).setText(0x7f080024);
		message.what = 10;
		// Close the dialog after a short delay
		activity.uiHandler2.sendEmptyMessageDelayed(10, 2000L);
		super.onPostExecute(obj);
	}

	protected final void onPreExecute()
	{
		// Each run puts a new dialog in activity.dialog; the handlers and dismiss button act on
		// whichever is current.
		activity.dialog = new Dialog(activity, 0x7f0a0018);
		inflater = activity.dialog.getLayoutInflater();
		dialogView = inflater.inflate(0x7f0300ca, null);
		((TextView)dialogView.findViewById(0x7f070648)).setText(0x7f080022);
		((Button)dialogView.findViewById(0x7f070649)).setOnClickListener(new LikeDialogDismissListener(this));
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

	CommentContentLikeTask(CommentContentActivity commentcontentactivity, byte byte0)
	{
		this(commentcontentactivity);
	}

	final CommentContentActivity activity;
	View dialogView;
	LayoutInflater inflater;
	ApiResult result;
}
