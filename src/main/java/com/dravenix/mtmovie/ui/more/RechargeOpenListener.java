/*
 * Opens the recharge screen from the center screen once the balance text is present. It passes the
 * nickname, the formatted balance and the balance text as rechargeMax. The launch goes through
 * MtimeUtils.startActivityIfOnline with the prepared intent.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.view.View;

import java.text.DecimalFormat;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.MtimeUtils;

final class RechargeOpenListener implements android.view.View.OnClickListener {
	public final void onClick(View v) {
		String balance = centerActivity.balanceText;
		boolean empty = (balance == null || "".equals(balance));
		if(!empty) {
			centerActivity.intent = new Intent();
			centerActivity.intent.putExtra("nick", centerActivity.userInfo.getNickname());
			// The balance is shown with grouped thousands and two decimals, so 88 becomes 88.00.
			centerActivity.intent.putExtra("balance", centerActivity.getString(R.string.price_format, new Object[] {
				(new DecimalFormat("#,##0.00")).format(centerActivity.balance)
			}));
			centerActivity.intent.putExtra("rechargeMax", centerActivity.balanceText);
			MtimeUtils.startActivityIfOnline(centerActivity.context, AccountRechargeActivity.class, centerActivity.intent);
		}
	}

	RechargeOpenListener(CenterActivity centerActivity) {
		this.centerActivity = centerActivity;
	}
	
	final CenterActivity centerActivity;
}
