/*
 * Reloads an online ticket order and routes the UI by its status. fetchData sets
 * AppConfig.refreshOrders and stores the fetched order on the activity. onSuccess then switches on
 * getOrderStatus, and failures are ignored.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.AbstractNetworkTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.AppConfig;

import org.json.JSONException;

final class TicketLoadTask extends AbstractNetworkTask {
	TicketLoadTask(MovieTicketActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public final void fetchData() throws JSONException {
		// The flag is raised before the request, so it stays set even if the request throws.
		AppConfig.refreshOrders = true;
		activity.ticketOrder = activity.api.getOnlineOrderInfo(activity.ticketOrderId);
	}

	public final void onFailure() {
	}

	// reacts to the order status
	public final void onSuccess() {
		// Statuses 0 and 10 show the order again. Statuses 30 and 40 open a pay-success screen
		// with different texts and close this one. Statuses 20 and 100 show an error dialog, and
		// any other value changes nothing.
		switch (activity.ticketOrder.getOrderStatus()) {
		case 0:
			activity.orderButton.setFocusable(true);
			MovieTicketActivity.showTicketOrder(activity);
			break;

		case 10:
			activity.orderButton.setFocusable(true);
			MovieTicketActivity.showTicketOrder(activity);
			break;

		case 30:
			activity
					.openPaySuccessWithHelp(
							activity,
							activity.ticketOrder.getCinemaName(),
							activity.ticketOrder.getMovieName(),
							activity.ticketOrder.getDid(),
							activity.ticketOrder.getPrice(),
							activity.ticketOrder.getCPrice(),
							activity
									.getString(R.string.pay_success_print_text),
							false);
			activity.finish();
			break;

		case 20:
			activity.showErrorDialog(activity
					.getString(R.string.pay_failure_print_text));
			break;

		case 40:
			activity.openPaySuccess(activity, activity.ticketOrder.getCinemaName(),
					activity.ticketOrder.getMovieName(), activity.ticketOrder.getDid(),
					activity.ticketOrder.getPrice(), activity.ticketOrder.getCPrice(),
					activity.getString(R.string.pay_success_express_text));
			activity.finish();
			break;

		case 100:
			activity.showErrorDialog(activity
					.getString(R.string.ticket_order_timeout_text));
			break;
		}
	}

	final MovieTicketActivity activity;
}
