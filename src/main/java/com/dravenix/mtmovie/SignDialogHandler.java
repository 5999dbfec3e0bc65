/*
 * Shows the outcome of a sign submission on the UI thread, driven by SignResultThread. Message 1
 * or 2 shows a full-screen dialog with the success or failure text and the spinner hidden. About a
 * second later, message 3 closes the dialog and finishes the activity, while message 4 only closes
 * it. The dialog is kept in a field so that the later message can dismiss the one shown earlier.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

final class SignDialogHandler extends Handler {

	Dialog dialog;
	View dialogView;
	LayoutInflater inflater;
	final SignActivity activity;

	SignDialogHandler(SignActivity signactivity) {
		super();
		activity = signactivity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {

		case 1:
			Log.i("handler", "1");
			dialog = new Dialog(activity, R.style.TransparentFullScreen);
			inflater = dialog.getLayoutInflater();
			dialogView = inflater.inflate(R.layout.get_data_form, null);
			((ProgressBar) dialogView.findViewById(R.id.data_from_bar))
					.setVisibility(android.view.View.GONE);
			((TextView) dialogView.findViewById(R.id.data_from_text))
					.setText(R.string.sign_submit_success);
			dialog.setContentView(dialogView);
			dialog.show();

			break;

		case 2:
			Log.i("handler", "2");
			dialog = new Dialog(activity, R.style.TransparentFullScreen);
			inflater = dialog.getLayoutInflater();
			dialogView = inflater.inflate(R.layout.get_data_form, null);
			((ProgressBar) dialogView.findViewById(R.id.data_from_bar))
					.setVisibility(android.view.View.GONE);
			((TextView) dialogView.findViewById(R.id.data_from_text))
					.setText(R.string.sign_submit_failure);
			dialog.setContentView(dialogView);
			dialog.show();

			break;

		case 3:
			Log.i("handler", "3");
			// Relies on message 1 or 2 having run first to set the dialog field.
			dialog.dismiss();
			activity.finish();
			break;

		case 4:
			Log.i("handler", "4");
			dialog.dismiss();
			break;

		}
	}
}
