/*
 * Posts the comment in the background behind a dialog and chooses the API call by activity.type.
 * "news" and "review" send the comment id, "movie" sends the ten-point rating, "person" sends no
 * rating, and "cinema" sends two ratings. onPostExecute closes the dialog and starts
 * SubmitResultThread to report the outcome.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravenix.mtmovie.model.ApiResult;

import org.json.JSONException;

final class SubmitCommentTask extends AsyncTask<Object, Object, Object> {

	public SubmitCommentTask(AddCommentActivity addcommentactivity) {
		activity = addcommentactivity;
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	protected final void onPreExecute() {
		dialog = new Dialog(activity, R.style.TransparentFullScreen);
		inflater = dialog.getLayoutInflater();
		dialogView = inflater.inflate(R.layout.dialog_close, null);
		((TextView) dialogView.findViewById(R.id.tv))
				.setText(R.string.post_comment);
		dialog.setContentView(dialogView);
		dialog.show();
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object aobj[]) {
		super.onProgressUpdate(aobj);
	}

	protected final Object doInBackground(Object aobj[]) {
		try {
			// Any other type skips every call and leaves result null, reported later as failure;
			// ratings are cast to int, truncating, so 7.5 is sent as "7".
			if (activity.type.equals("news"))
				result = activity.api.postNewsComment(activity.id,
						activity.commentId, activity.commentInput.getText()
								.toString());
			else if (activity.type.equals("review"))
				result = activity.api.postReviewComment(activity.id,
						activity.commentId, activity.commentInput.getText()
								.toString());
			else if (activity.type.equals("movie"))
				result = activity.api.postComment(activity.type, activity.id,
						activity.commentInput.getText().toString(),
						String.valueOf((int) activity.ratingFirst), "");
			else if (activity.type.equals("person"))
				result = activity.api.postComment(activity.type, activity.id,
						activity.commentInput.getText().toString(), "", "");
			else if (activity.type.equals("cinema"))
				result = activity.api
						.postCinemaComment(activity.id, activity.commentInput.getText()
								.toString(), String
								.valueOf((int) activity.ratingSecond),
								String.valueOf((int) activity.ratingThird));
		} catch (JSONException e) {
			// Code 0 goes to messageHandler; result stays null and is reported as failure too.
			activity.messageHandler.sendEmptyMessage(0);
		}
		return null;
	}

	protected final void onPostExecute(Object result) {
		// The dialog closes before the result messages start, since CommentDialogHandler opens its
		// own dialog for them.
		dialog.dismiss();
		(new SubmitResultThread(this)).start();
		super.onPostExecute(result);
	}

	final AddCommentActivity activity;
	ApiResult result;
	Dialog dialog;
	LayoutInflater inflater;
	View dialogView;
}
