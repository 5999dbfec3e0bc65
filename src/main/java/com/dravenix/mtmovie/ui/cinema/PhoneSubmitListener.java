/*
 * Confirm handler of the phone-number dialog. It validates the typed number and, when the
 * signed-in user has no mobile, stores it as the default. It then hides the keyboard, closes the
 * dialog and opens seat selection for the show session at position. It reaches the activity
 * through holder.handler.activity and overwrites that activity's ticketPhone before validating it.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.ShowSession;
import com.dravenix.mtmovie.util.AppConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PhoneSubmitListener implements View.OnClickListener {
	
	final EditText src;
	final int position;
	
	final TicketItemClickListener holder;
	
	PhoneSubmitListener(TicketItemClickListener holder, EditText s, int position) {
		this.holder = holder;
		this.src = s;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		this.holder.handler.activity.ticketPhone = src.getText().toString();
		boolean valid = true;
		if(this.holder.handler.activity.ticketPhone == null || "".equals(this.holder.handler.activity.ticketPhone)) valid = false;
		else {
			// The number must be exactly eleven digits starting with 1: 13800000000 passes, while
			// the ten-digit 1380000000 or 23800000000 fail.
			Pattern pattern = Pattern.compile("^1\\d{10}$");
			Matcher matcher = pattern.matcher(this.holder.handler.activity.ticketPhone);
			if(! matcher.matches()) valid = false;
		}
		
		// On an invalid number the dialog stays open and the field shows the invalid_phone_number
		// error.
		if(valid) {
			String appPhone = AppConfig.currentUser.getMobile();
			if(appPhone == null || "".equals(appPhone)) {
				//Save first and use it as default
				Context context = this.holder.handler.activity.getApplicationContext();
				// Parsing cannot throw here, because the pattern already limits the text to eleven
				// digits, which fits in a long, and the leading 1 means no zero is lost.
				long lastPhone = Long.parseLong(this.holder.handler.activity.ticketPhone);
				SharedPreferences preferences = context.getSharedPreferences("mtime.mtmovie", Activity.MODE_PRIVATE); 
				SharedPreferences.Editor editor = preferences.edit();
				editor.putLong("ticket_phone", lastPhone);
				editor.commit();
			}
			
			//隐藏键盘
			if(this.holder.handler.activity.inputMethodManager == null) this.holder.handler.activity.inputMethodManager = (InputMethodManager) this.holder.handler.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			this.holder.handler.activity.inputMethodManager.hideSoftInputFromWindow(src.getApplicationWindowToken(), 0);
			
			//点击确定，隐藏手机输入框并下单
			this.holder.handler.activity.dialog3.dismiss();
			// Runs only after a valid number, so ticketPhone is already set when openSeatSelection is
			// called.
			CinemaMovieInfoDetailActivity.openSeatSelection(this.holder.handler.activity, (ShowSession) this.holder.handler.activity.items3.get(position));
		}
		else src.setError(this.holder.handler.activity.getString(R.string.invalid_phone_number));
	}

}
