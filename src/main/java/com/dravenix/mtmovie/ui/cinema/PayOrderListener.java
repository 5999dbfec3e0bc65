package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;

/**
 * "Pay now" on the unpaid-order dialog: opens the order screen for that order.
 */
final class PayOrderListener implements DialogInterface.OnClickListener {
	final MovieTicketSeatingActivity activity;

	PayOrderListener(MovieTicketSeatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MovieTicketSeatingActivity.openTicketOrder(activity);
	}
}
