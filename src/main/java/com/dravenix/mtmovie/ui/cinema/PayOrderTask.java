/*
 * Submits the remaining price of an order to a third-party payment, together with the pay password
 * and the activity's payType. fetchData sends the amount in cents and stores the OrderResult.
 * onSuccess closes the progress dialog and then finishes the payment, starts the payment page, or
 * shows an error picked by the status code.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.widget.Toast;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderResult;
import com.dravenix.mtmovie.util.MtimeUtils;

import org.json.JSONException;

final class PayOrderTask extends AbstractLoadTask {
	private final String password;
	private final MoviePayTicketActivity activity11;

	PayOrderTask(final MoviePayTicketActivity activity, final String password) {
		super(activity);
		activity11 = activity;
		this.password = password;
	}

	@Override
	public final void fetchData() throws JSONException {
		// The amount is sent in whole cents, rounded. For example, 15.5 becomes 1550, and
		// 15.4999999 × 100 also rounds to 1550.
		long payment = Math.round(activity11.priceAmount * 100);
		payResult = activity11.api.payThirdParty(
				activity11.ticketOrderId, payment, password, activity11.payType);
	}

	@Override
	public final void onSuccess() {
		// The progress dialog closes before any branch runs, so each outcome starts with it gone.
		activity11.progressDialog.dismiss();
		if (payResult.isSuccess()) {
			switch (payResult.getStatus()) {
			// Status 0 means the payment is done: finishPay runs with the success text and a true
			// flag.
			case 0:
				MoviePayTicketActivity.finishPay(
						activity11,
						activity11.getString(R.string.info_pay_success),
						true);
				break;
			case 1:
				// Status 1 returns the payment page in the form field, which is then opened. Other
				// success codes do nothing after closing the dialog.
				String url = payResult.getFormXml();
				// Pay type 5 marks the screen as waiting for the pay result and hands the URL to
				// startUnionPay. Other types load it through startSecurePay.
				if (activity11.payType == 5) {
					MoviePayTicketActivity.markWaitingForPayResult(activity11);
					MtimeUtils.startUnionPay(activity11, url);
				} else {
					MoviePayTicketActivity.startSecurePay(activity11, url);
				}
				break;
			}
		} else {
			// -2 only shows a toast and -4 opens the seat dialog. The other codes go through
			// showPayMessage.
			switch (payResult.getStatus()) {
			case -3:
				MoviePayTicketActivity.showPayMessage(activity11,
						activity11.getString(R.string.info_order_reset_fail));
				break;
			case -1:
				MoviePayTicketActivity.showPayMessage(activity11,
						activity11.getString(R.string.info_pay_session_fail));
				break;
			case -2:
				Toast.makeText(activity11.getApplicationContext(),
						activity11.getString(R.string.info_phone_fail),
						Toast.LENGTH_SHORT).show();
				break;
			case -4:
				activity11.showErrorDialog(activity11
						.getString(R.string.info_order_reset_seat));
				break;
			default:
				MoviePayTicketActivity.showPayMessage(activity11,
						payResult.getMsg());
				break;
			}
		}
	}

	@Override
	public final void onFailure() {
		// A request failure only closes the progress dialog.
		activity11.progressDialog.dismiss();
	}

	private OrderResult payResult;
}
