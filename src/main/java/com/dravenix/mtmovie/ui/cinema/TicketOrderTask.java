/*
 * Creates an e-ticket order for orderId and count, with the phone typed into phoneInput and the
 * activity's cinemaId. On success it starts status polling with the returned order and sub-order
 * ids, which EticketStatusTask receives as orderId and ticketOrderId.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.model.OrderResult;

import org.json.JSONException;

final class TicketOrderTask extends AbstractLoadTask {
	
	final EticketActivity activity4;
	
	final long orderId;
	final int count;
	OrderResult result;

	TicketOrderTask(EticketActivity activity, long orderId, int count) {
		super(activity);
		this.activity4 = activity;
		this.orderId = orderId;
		this.count = count;
	}

	@Override
	public void fetchData() throws JSONException {
		this.result = this.activity4.api.createETicketOrder(this.orderId, this.count, this.activity4.phoneInput.getText().toString(), this.activity4.cinemaId);
	}

	@Override
	public void onSuccess() {
		// The progress dialog is dismissed only on the failure paths; on success it stays up for
		// startStatusTask.
		if(this.result != null && this.result.isSuccess()) EticketActivity.startStatusTask(this.activity4, this.result.getOrderId(), result.getSubOrderId());
		else {
			// Both a null result and one reporting failure land here, and showOrderError reports
			// it.
			this.activity4.progressDialog.dismiss();
			this.activity4.showOrderError();
		}
	}

	@Override
	public void onFailure() {
		this.activity4.progressDialog.dismiss();
	}
	
}
