/*
 * Polls the order status after a payment. Each run may wait, then increments the activity's
 * ticketCount and fetches the order status. Status 10 goes back to checkPayStatus, and the other
 * statuses handled here close the progress dialog and end the check.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.AppConfig;

import org.json.JSONException;

final class PayResultTask extends AbstractLoadTask{
	private final MoviePayTicketActivity activity9;

	PayResultTask(final MoviePayTicketActivity activity) {
		super(activity);
		activity9 = activity;
	}

	@Override
	public final void fetchData() throws JSONException {
		// With ticketCount from 1 to retryDelays.length, the run first sleeps
		// retryDelays[ticketCount - 1]. For example, with three delays, counts 1 to 3 wait and
		// count 4 onward polls at once.
		if (activity9.ticketCount <= AppConfig.retryDelays.length) {
			try {
				Thread.sleep(AppConfig.retryDelays[activity9.ticketCount - 1]);
			} catch (InterruptedException e) {
				// An interrupted sleep is printed and the poll goes ahead.
				e.printStackTrace();
			}
		}
		// The counter goes up on every run, so the next run uses the next delay.
		activity9.ticketCount++;
		resultCode = activity9.api.getOrderStatus(activity9.ticketOrderId).getOrderStatus();
	}

	@Override
	public final void onSuccess() {
		// Status 10 goes back through checkPayStatus. Statuses 30, 100 and 40 end the check. Any other
		// status shows a query error without dismissing the progress dialog.
		switch (resultCode) {
		case 10:
			MoviePayTicketActivity.checkPayStatus(activity9);
			return;
		case 30:
			activity9.progressDialog.dismiss();
			// Status 30 clears needPayCheck and finishes the payment with the false flag.
			activity9.needPayCheck = false;
			MoviePayTicketActivity.finishPay(activity9,
					activity9.getString(R.string.info_pay_success), false);
			return;
		case 100:
			activity9.progressDialog.dismiss();
			MoviePayTicketActivity.showPayMessage(activity9,
					activity9.getString(R.string.info_order_timeout2));
			return;
		case 40:
			activity9.progressDialog.dismiss();
			// Status 40 keeps needPayCheck set, opens the success screen with the info_order_check
			// text and closes this screen.
			activity9.needPayCheck = true;
			String message = activity9.getString(R.string.info_order_check);
			activity9.openPaySuccess(activity9, activity9.cinemaName,
					activity9.movieName2, activity9.locationId,
					activity9.ticketPrice, activity9.ticketCPrice, message);
			activity9.finish();
			return;
		default:
			MoviePayTicketActivity.showPayMessage(activity9,
					activity9.getString(R.string.info_order_query_fail));
			break;
		}
	}

	@Override
	public final void onFailure() {
		activity9.progressDialog.dismiss();
	}

	private int resultCode;

}
