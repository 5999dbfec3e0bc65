/*
 * Fetches the e-ticket order by ticketOrderId into the activity's order field and acts on its
 * status. Statuses 100 and 20 make submitButton unfocusable and show a toast; 0 and 10 make it
 * focusable and show the order. Statuses 30 and 40 move on to payment-success screens with the
 * order's quantity and amount.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.widget.Toast;

import com.dravenix.mtmovie.AbstractNetworkTask;
import com.dravenix.mtmovie.R;

import org.json.JSONException;

final class PaymentStatusTask extends AbstractNetworkTask {
	
	final EticketAffirmActivity activity6;
	
	PaymentStatusTask(EticketAffirmActivity activity) {
		super(activity);
		this.activity6 = activity;
	}

	@Override
	public void fetchData() throws JSONException {
		this.activity6.order = this.activity6.api.getETicketOrderInfo(this.activity6.ticketOrderId);
	}

	@Override
	public void onSuccess() {
		switch(activity6.order.getOrderStatus()) {
		//不可用
		case 100: activity6.submitButton.setFocusable(false);
			Toast.makeText(activity6.getApplicationContext(), activity6.getString(R.string.ticket_not_enough), Toast.LENGTH_SHORT).show();
			break;
		case 20: activity6.submitButton.setFocusable(false);
			Toast.makeText(activity6.getApplicationContext(), "订单创建失败，请重新购买", Toast.LENGTH_SHORT).show();
			break;
		//可用
		case 0: activity6.submitButton.setFocusable(true);
			EticketAffirmActivity.showOrder(activity6);
			break;
		case 10: activity6.submitButton.setFocusable(true);
			EticketAffirmActivity.showOrder(activity6);
			break;
		case 30: 
			// Status 30 passes the recharging text as the message. Status 40 goes through
			// goToPaySuccess. Unlisted statuses and onFailure do nothing.
			activity6.startNextActivity(activity6.ticketOrderId, activity6.order.getQuantity(), activity6.order.getAmount(), activity6.getString(R.string.ticket_is_recharging), MoviePaySuccessActivity.class);
			break;
		case 40: activity6.goToPaySuccess(activity6.order.getQuantity(), activity6.order.getAmount());
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure() {
	}
}
