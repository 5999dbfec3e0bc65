/*
 * Handles a tap on one show session in the detail screen's list. A session that is not available
 * shows a toast. An available session that is on sale opens a phone-number dialog for a logged-in
 * user, and the login screen otherwise. An available session not on sale does nothing.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Context;
import com.dravenix.mtmovie.R;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dravenix.mtmovie.LoginActivity;
import com.dravenix.mtmovie.model.ShowSession;
import com.dravenix.mtmovie.util.MtimeUtils;

final class TicketItemClickListener
  implements AdapterView.OnItemClickListener
{
	final CinemaDetailHandler handler;


	TicketItemClickListener(CinemaDetailHandler paramCinemaDetailHandler)
	{
		this.handler = paramCinemaDetailHandler;
	}


	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// paramInt is used directly as an index into items3, so the list rows must appear in
		// items3's order.
		ShowSession localShowSession = (ShowSession)this.handler.activity.items3.get(paramInt);
		if (localShowSession.isAvailable())
		{
			if (localShowSession.isOnSale())
			{
				Intent localIntent = new Intent();
				if (MtimeUtils.initLoginState())
				{
					// The dialog is stored in the activity's dialog3 field, and each qualifying
					// tap replaces that reference with a new dialog.
					handler.activity.dialog3 = new Dialog(this.handler.activity, R.style.dialog);
					handler.activity.dialog3.setCanceledOnTouchOutside(true);
					View dialogView = this.handler.activity.getLayoutInflater().inflate(R.layout.ticket_mobile_dialog, null);
					handler.activity.dialog3.setContentView(dialogView);
					EditText phoneNumber = (EditText)dialogView.findViewById(R.id.edit);
					
					// prefill the phone number saved from an earlier purchase
					if ((this.handler.activity.ticketPhone == null) || ("".equals(this.handler.activity.ticketPhone)))
					{
						// The phone is kept as a long under "ticket_phone" in the "mtime.mtmovie"
						// prefs. 0 or missing means none is saved, and a long drops any leading
						// zeros. This load runs only when the activity holds no phone yet.
						SharedPreferences prefs = this.handler.activity.getApplicationContext().getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE);
						long userPhone = prefs.getLong("ticket_phone", 0);
						if (userPhone > 0)
						{
							this.handler.activity.ticketPhone = String.valueOf(userPhone);
						}
					}
					// The cursor is placed after the last digit of the prefilled number, so typing
					// continues at the end.
					if ((this.handler.activity.ticketPhone != null) && (!"".equals(this.handler.activity.ticketPhone)))
					{
						phoneNumber.setText(this.handler.activity.ticketPhone);

						phoneNumber.setSelection(this.handler.activity.ticketPhone.length());
					}
					// The view with id btn_cancle is the button that gets the submit listener.
					Button submitPhoneBtn = (Button)dialogView.findViewById(R.id.btn_cancle);

					// PhoneSubmitListener receives the phone field and the tapped position along
					// with this listener.
					PhoneSubmitListener clickListener = new PhoneSubmitListener(this, phoneNumber, paramInt);
					submitPhoneBtn.setOnClickListener(clickListener);
					this.handler.activity.dialog3.show();
				}
				else
				{
					// The intent given to login carries no extras, so no session or cinema is
					// passed on.
					MtimeUtils.startActivityIfOnline(this.handler.activity, LoginActivity.class, localIntent);
				}
			}
		}
		else
		{
			// This toast appears only when isAvailable is false; an available session that is not
			// on sale gets no feedback.
			Toast.makeText(this.handler.activity.getApplicationContext(), this.handler.activity.getString(R.string.moviesExpire), Toast.LENGTH_SHORT).show();
		}
	}
}
