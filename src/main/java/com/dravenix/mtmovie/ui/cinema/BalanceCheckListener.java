/*
 * Splits the ticket price between the account balance and the amount still to pay each time the
 * balance check box is toggled. It writes the split into the activity's balanceAmount, priceAmount
 * and useBalance fields. PayTypeClickListener reads useBalance and PayOrderTask reads priceAmount.
 * couponView shows the balance share and discountView shows the remainder.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;
import android.widget.CompoundButton;

import java.text.DecimalFormat;

final class BalanceCheckListener implements CompoundButton.OnCheckedChangeListener {
	BalanceCheckListener(final MoviePayTicketActivity activity) {
		this.activity = activity;
	}

	private final MoviePayTicketActivity activity;

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView,
			final boolean isChecked) {
		// The remainder view is made visible on every toggle, including unchecking, because
		// PaymentLoadTask may have hidden it.
		activity.discountView.setVisibility(View.VISIBLE);
		if (isChecked) {
			// Only a balance short of the price splits the payment. For example, price 35.5 and
			// balance 20 put 20 on balanceAmount and leave 15.5 in priceAmount.
			if (activity.balance < activity.ticketCPrice) {
				// Scaling by 1000 before subtracting keeps small fractions from showing up in the
				// result. For example, 35500 - 20000 = 15500, and 15500 / 1000 = 15.5.
				double d = ((activity.ticketCPrice * 1000) - (activity.balance * 1000)) / 1000;

				activity.discountView.setText(String.valueOf(d));
				activity.couponView.setText(new DecimalFormat("#,##0.00").format(activity.balance));
				activity.balanceAmount = activity.balance;
				activity.priceAmount = d;
				activity.useBalance = true;
			} else {
				// When the balance covers the whole price, all of it is charged to the balance and
				// nothing is left for the other payment.
				activity.couponView.setText(new DecimalFormat("#,##0.00").format(activity.ticketCPrice));
				activity.discountView.setText(new DecimalFormat("#,##0.00").format(0));
				activity.balanceAmount = activity.ticketCPrice;
				activity.priceAmount = 0;
				activity.useBalance = true;
			}
		} else {
			// Unchecking the box puts the full price back on the other payment and zeroes the
			// balance share.
			activity.useBalance = false;
			activity.balanceAmount = 0;
			activity.couponView.setText(new DecimalFormat("#,##0.00").format(activity.balanceAmount));
			activity.discountView.setText(new DecimalFormat("#,##0.00").format(activity.ticketCPrice));
			activity.priceAmount = activity.ticketCPrice;
		}
	}
}
