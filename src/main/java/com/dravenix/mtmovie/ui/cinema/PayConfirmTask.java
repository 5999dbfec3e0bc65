/*
 * Sends the plug-in's result string and the activity's payType to payReturn. fetchData stores the
 * OrderResult, and onSuccess and onFailure act on it once the request finishes.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderResult;

import org.json.JSONException;

/**
 * Confirms the payment plug-in's result with the current pay type and routes the reply.
 */
final class PayConfirmTask extends AbstractLoadTask {
	PayConfirmTask(final MoviePayTicketActivity activity, final String pluginResult) {
		super(activity);
		activity12 = activity;
		this.pluginResult = pluginResult;
	}

	private final String pluginResult;

	private final MoviePayTicketActivity activity12;

	@Override
	public final void fetchData() throws JSONException {
		payResult = activity12.api.payReturn(pluginResult,
				activity12.payType);

	}

	@Override
	public final void onSuccess() {

		// On success the progress dialog stays up and flow moves on to checkPayStatus with
		// needPayCheck set.
		if (payResult.isSuccess()) {
			activity12.needPayCheck = true;

			MoviePayTicketActivity.checkPayStatus(activity12);
		} else {
			// On failure the progress dialog is closed first, whatever the status.
			activity12.progressDialog.dismiss();
			switch (payResult.getStatus()) {
			// -1 shows the server's own message and reveals resultLayout.
			case -1:
				MoviePayTicketActivity.showPayMessage(activity12,
						payResult.getMsg());
				activity12.resultLayout.setVisibility(View.VISIBLE);
				break;
			// -2 opens the pay success screen with the info_order_watch text and closes this
			// screen.
			case -2:
				activity12.openPaySuccess(activity12, activity12.cinemaName,
						activity12.movieName2, activity12.locationId,
						activity12.ticketPrice, activity12.ticketCPrice,
						activity12.getString(R.string.info_order_watch));
				activity12.finish();
				break;
			default:
				MoviePayTicketActivity.showPayMessage(activity12,
						activity12.getString(R.string.info_order_query_fail));
				break;
			}
		}
	}

	@Override
	public final void onFailure() {
		// A request failure only closes the progress dialog.
		activity12.progressDialog.dismiss();
	}

	private OrderResult payResult;

}
