/*
 * Loads the account detail before payment and lays out the pay screen around the balance.
 * fetchData stores the recharge maximum as orderNumber and the balance on the activity. onSuccess
 * resets the split to the full price and then shows or hides controls by comparing the balance
 * with the price.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

import com.dravenix.mtmovie.AbstractNetworkTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Account2;

import java.text.DecimalFormat;

import org.json.JSONException;

final class PaymentLoadTask extends AbstractNetworkTask {
	PaymentLoadTask(final MoviePayTicketActivity activity) {
		super(activity);
		activity8 = activity;
	}

	private final MoviePayTicketActivity activity8;

	@Override
	public final void fetchData() throws JSONException {
		Account2 account = activity8.api.getAccountDetail();
		activity8.orderNumber = String.valueOf(account.getRechargeMax());
		activity8.balance = account.getBalance();
	}

	@Override
	public final void onSuccess() {
		activity8.titleView2.setText(activity8.orderNumber);
		activity8.priceView.setText(String.valueOf(activity8.balance));
		activity8.priceAmount = activity8.ticketCPrice;
		activity8.balanceAmount = 0;
		// A balance of zero or less hides the whole balance line, so only the other payment is
		// used.
		if (activity8.balance <= 0) {
			activity8.findViewById(R.id.balance_line).setVisibility(View.GONE);
		} else {
			// When the balance covers the price, the check box and remainder are hidden and only
			// the password input is needed.
			if (activity8.balance >= activity8.ticketCPrice) {
				activity8.useBalanceCheckBox.setVisibility(View.GONE);
				activity8.couponView.setText(new DecimalFormat("#,##0.00").format(activity8.ticketCPrice));
				activity8.discountView.setVisibility(View.GONE);
				activity8.payPasswordInput.setVisibility(View.VISIBLE);
			} else {
				activity8.useBalanceCheckBox.setChecked(true);
				activity8.couponView.setText(new DecimalFormat("#,##0.00").format(activity8.balance));
				// Same scaled subtraction as in BalanceCheckListener. For example, 35.5 and 20
				// give 15.5 still to pay.
				double d = ((activity8.ticketCPrice * 1000) - (activity8.balance * 1000)) / 1000;
				activity8.discountView.setText(String.valueOf(d));
				// A partial balance hides the pay button and flipper and shows bottomLayout
				// instead.
				activity8.payButton.setVisibility(View.GONE);
				activity8.findViewById(R.id.flipper).setVisibility(View.GONE);
				activity8.bottomLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public final void onFailure() {
	}
}
