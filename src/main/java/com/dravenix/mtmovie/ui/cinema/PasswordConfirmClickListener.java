/*
 * Handles the pay password dialog's confirm button. An empty entry puts an error on the field.
 * Otherwise the keyboard is hidden, the dialog is closed and submitPay runs with the password.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravenix.mtmovie.R;

final class PasswordConfirmClickListener implements View.OnClickListener {
	
	private final MoviePayTicketActivity activity;
	PasswordConfirmClickListener(final MoviePayTicketActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		String password = activity.dialogInput.getText().toString();
		boolean invalid = password == null || "".equals(password);
		if (invalid) {
			activity.dialogInput.setError(activity
					.getString(R.string.info_password_empty));
		} else {
			// The InputMethodManager is fetched once and cached on the activity for later clicks.
			if (activity.inputMethodManager == null) {
				activity.inputMethodManager = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
			}
			activity.inputMethodManager.hideSoftInputFromWindow(
					activity.dialogInput.getApplicationWindowToken(), 0);
			// The dialog is closed before submitPay runs, so the pay flow starts with the dialog
			// gone.
			activity.payDialog.dismiss();
			MoviePayTicketActivity.submitPay(activity, password);
		}
	}
	
}
