/*
 * Drives the dialogs shown after a comment is posted, in the order SubmitResultThread sends them.
 * Code 1 or 2 shows a full-screen dialog with the success or error text and no spinner, and code 3
 * or 4 then dismisses it. Code 3 also finishes the activity, first returning the rating when the
 * comment is for a movie. The dialog field carries the dialog from the first message to the
 * second.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

final class CommentDialogHandler extends Handler {
	LayoutInflater inflater;
	View dialogView;
	Dialog dialog;
	final AddCommentActivity activity;

	CommentDialogHandler(AddCommentActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		String s = "handler";
		StringBuilder stringbuilder;
		switch (message.what) {
		case 1: // '\001'
			Log.i(s, "1");
			dialog = new Dialog(activity, R.style.TransparentFullScreen);
			inflater = dialog.getLayoutInflater();
			android.widget.ProgressBar progressbar;
			TextView textview;
			dialogView = inflater.inflate(R.layout.view_waiting_commit, null);
			progressbar = (ProgressBar) dialogView
					.findViewById(R.id.pb_list);
			progressbar.setVisibility(View.GONE);
			textview = (TextView) dialogView.findViewById(R.id.wait_msg);
			textview.setText(R.string.commit_ok_msg);
			dialog.setContentView(dialogView);
			dialog.show();
			break;
		case 2: // '\002'
			Log.i(s, "2");
			dialog = new Dialog(activity, R.style.TransparentFullScreen);
			inflater = dialog.getLayoutInflater();
			android.widget.ProgressBar progressbar1;
			TextView textview1;
			dialogView = inflater.inflate(R.layout.view_waiting_commit, null);
			progressbar1 = (ProgressBar) dialogView
					.findViewById(R.id.pb_list);
			progressbar1.setVisibility(View.GONE);
			textview1 = (TextView) dialogView.findViewById(R.id.wait_msg);
			textview1.setText(R.string.commit_err_msg);
			dialog.setContentView(dialogView);
			dialog.show();
			break;
		case 3: // '\003'
			Log.i(s, "3");
			// Relies on an earlier message 1 or 2 having set dialog; if this code arrived alone,
			// dialog would still be null here.
			dialog.dismiss();
			Intent intent;
			if ("movie".equals(activity.type)) {
				intent = new Intent();
				stringbuilder = new StringBuilder();
				Log.w("return", stringbuilder
						.append(activity.ratingFirst).toString());
				// The rating travels as text, so a ratingFirst of 8.0 comes back as "8.0".
				intent.putExtra("rating", (new StringBuilder()).append(
						activity.ratingFirst).toString());
				// The result code is the movie detail layout id, which MovieDetailActivity also uses as
				// its request code.
				activity.setResult(R.layout.movie_detail, intent);
			}
			// Finishes for every type; only "movie" sets a result first.
			activity.finish();
			break;
		case 4: // '\004'
			Log.i(s, "4");
			// Failure only closes the dialog; the activity stays open with the typed comment.
			dialog.dismiss();
			break;
		}
	}
}
