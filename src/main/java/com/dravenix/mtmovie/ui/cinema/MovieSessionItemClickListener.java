/*
 * Reacts to a tap on a showtime in the detail screen. An unavailable session shows a cannot-buy
 * toast, and an available one that is not on sale does nothing. For a session on sale, a user
 * without login state goes to LoginActivity. Otherwise a dialog asks for the ticket phone and is
 * stored as activity.dialog4. Its confirm button goes to PhoneConfirmClickListener with the tapped
 * position, and that listener later dismisses the dialog and opens seat selection.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dravenix.mtmovie.LoginActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.ShowSession;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.MtimeUtils;

final class MovieSessionItemClickListener implements AdapterView.OnItemClickListener
{
	final MovieSessionDetailActivity activity;
	MovieSessionItemClickListener(MovieSessionDetailActivity paramMovieSessionDetailActivity)
	{
		this.activity = paramMovieSessionDetailActivity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		ShowSession ticket = (ShowSession) activity.sessions.get(position);
		if(ticket.isAvailable()){
			if (ticket.isOnSale()) {
				Intent localIntent1 = new Intent();
				if (!MtimeUtils.initLoginState()) {
					MtimeUtils.startActivityIfOnline(activity, LoginActivity.class, localIntent1);
				} else {
					// The dialog is kept on the activity because PhoneConfirmClickListener
					// dismisses it from there.
					activity.dialog4 = new Dialog(activity, R.style.MovieDialog);
					activity.dialog4.setCanceledOnTouchOutside(true);
					LayoutInflater localLayoutInflater2 = activity.getLayoutInflater();
					View layout = localLayoutInflater2.inflate(
							R.layout.three_dialog, null);
					activity.dialog4.setContentView(layout);

					final EditText phone = (EditText) layout
							.findViewById(R.id.movie_order_phone);

					// prefill with the saved ticket phone, else the account's phone
					if ((activity.ticketPhone == null)
							|| ("".equals(activity.ticketPhone))) {
						// A stored value of 0 means no number was saved, since 0L is the default
						// passed to getLong.
						long ticketPhone = activity.getApplicationContext()
								.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE)
								.getLong("ticket_phone", 0L);
						if (ticketPhone > 0L) {
							activity.ticketPhone = String.valueOf(ticketPhone);
						} else {
							activity.ticketPhone = AppConfig.currentUser.getMobile();
						}
					}

					phone.setText(activity.ticketPhone);
					// ticketPhone must be non-null here, or length() throws. The cursor goes after
					// the last digit so the prefilled number is edited at its end.
					phone.setSelection(activity.ticketPhone.length());

					((Button) layout.findViewById(R.id.ticket_confimButton))
							.setOnClickListener(new PhoneConfirmClickListener(this,phone,position));
					activity.dialog4.show();
				}
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.movie_session_cannot_buy), Toast.LENGTH_SHORT).show();
		}
	}
}
