/*
 * Marks the ticket order finished through setOrderFinished in a background load. On success it
 * opens MoviePayTicketActivity with the order's quantity and amount, or shows a failure toast. The
 * progress dialog is closed on every outcome.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.widget.Toast;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderResult;

import org.json.JSONException;

final class TicketCheckTask extends AbstractLoadTask {
	
	final EticketAffirmActivity activity7;
	
	private OrderResult result;

	TicketCheckTask(EticketAffirmActivity activity) {
		super(activity);
		this.activity7 = activity;
	}
	
	@Override
	public void fetchData() throws JSONException {
		//检测票券状态
		result = activity7.api.setOrderFinished(activity7.ticketOrderId);
	}

	@Override
	public void onSuccess() {
		activity7.progressDialog.dismiss();
		// order must already be loaded, as PaymentStatusTask does, because its quantity and amount
		// are read here.
		if(result.isSuccess()) activity7.startNextActivity(activity7.ticketOrderId, activity7.order.getQuantity(), activity7.order.getAmount(), null, MoviePayTicketActivity.class);
		else Toast.makeText(activity7.getApplicationContext(), activity7.getString(R.string.ticket_use_failure), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure() {
		activity7.progressDialog.dismiss();
	}
}
