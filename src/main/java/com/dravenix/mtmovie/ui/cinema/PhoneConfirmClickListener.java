/*
 * Confirms the phone number typed into the ticket dialog. An invalid number only sets an error on
 * the field. A valid one is stored on the activity and saved to preferences when the account has
 * no mobile. The keyboard is then hidden, dialog4 is dismissed, and seat selection opens for the
 * session at the saved position.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.ShowSession;
import com.dravenix.mtmovie.util.AppConfig;

import java.util.regex.Pattern;

final class PhoneConfirmClickListener implements View.OnClickListener {
	final MovieSessionItemClickListener outer;
	final EditText phoneInput;
	final int position;

	PhoneConfirmClickListener(MovieSessionItemClickListener sessionListener, EditText paramEditText, int paramint) {
		this.outer = sessionListener;
		this.phoneInput = paramEditText;
		this.position = paramint;
	}

	public final void onClick(View arg0) {
		outer.activity.ticketPhone = this.phoneInput.getText().toString();
		// A number passes only if it is exactly eleven digits starting with 1. For example,
		// 10000000000 passes, while 1000000000 (ten digits) or any number starting with 2 fails.
		if ((outer.activity.ticketPhone == null)
				|| ("".equals(outer.activity.ticketPhone))
				|| (!Pattern.compile("^1\\d{10}$").matcher(
						outer.activity.ticketPhone).matches())) {
			this.phoneInput.setError(outer.activity.getString(R.string.phone_bind_error));
		} else {
			// remember the entered phone only when the account has none
			String phoneNo = AppConfig.currentUser.getMobile();
			if ((phoneNo == null) || ("".equals(phoneNo))) {
				Context context = outer.activity.getApplicationContext();
				// The pattern check guarantees eleven digits, which fit in a long, so parseLong
				// cannot throw here. The leading 1 also means no leading zero is lost.
				long phone = Long.parseLong(outer.activity.ticketPhone);
				SharedPreferences.Editor localEditor = context
						.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE).edit();
				localEditor.putLong("ticket_phone", phone);
				localEditor.commit();
			}

			if (outer.activity.inputMethodManager == null) {
				outer.activity.inputMethodManager = ((InputMethodManager) outer.activity
						.getSystemService("input_method"));
			}
			outer.activity.inputMethodManager.hideSoftInputFromWindow(
							this.phoneInput.getApplicationWindowToken(), 0);
			outer.activity.dialog4.dismiss();
			MovieSessionDetailActivity.openSeatSelection(outer.activity,
					(ShowSession) outer.activity.sessions.get(this.position));
		}
	}
}
