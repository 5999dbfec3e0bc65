/*
 * Runs one poll of an e-ticket order: it waits, asks the API for the order status, then reacts on
 * the UI side. Status 10 opens EticketAffirmActivity with ticketOrderId. Statuses -1 and 20 end
 * polling with an error toast. All three close the progress dialog, as onFailure does.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.widget.Toast;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.AppConfig;

import org.json.JSONException;

/**
 * Checks the ticket status of an order. Status 0 passes back to startStatusTask with the same
 * ids.
 */
final class EticketStatusTask extends AbstractLoadTask {

	final EticketActivity activity5;
	
	final long orderId;
	final long ticketOrderId;
	private int status;
	
	EticketStatusTask(EticketActivity activity, long orderId, long ticketOrderId) {
		super(activity);
		this.activity5 = activity;
		this.orderId = orderId;
		this.ticketOrderId = ticketOrderId;
	}
	
	@Override
	public void fetchData() throws JSONException {
		//检测购票状态，按已查询次数先等待一段时间
		if(this.activity5.pollAttempt <= AppConfig.retryDelays.length) {
			try {
				Thread.sleep(AppConfig.retryDelays[this.activity5.pollAttempt - 1]);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		this.activity5.pollAttempt++;
		status = this.activity5.api.getOrderStatus(orderId).getOrderStatus();
	}

	@Override
	public void onSuccess() {
		// Any other status has no case here, so nothing is done and the progress dialog stays up.
		switch(status) {
		case 10:{
			activity5.progressDialog.dismiss();
			EticketActivity.deactivate(activity5);
			Intent intent1 = new Intent();
			intent1.putExtra("ticketOrderId", ticketOrderId);
			this.activity5.context.startActivity(intent1.setClass(this.activity5.context, EticketAffirmActivity.class));
			break;
		}
		case 0:{
			EticketActivity.startStatusTask(activity5, orderId, ticketOrderId);
			break;
		}
		case -1:{
			activity5.progressDialog.dismiss();
			Toast.makeText(activity5.context, activity5.getString(R.string.ticket_error), Toast.LENGTH_SHORT).show();
			break;
		}
		case 20:{
			activity5.progressDialog.dismiss();
			Toast.makeText(activity5.context, activity5.getString(R.string.ticket_error), Toast.LENGTH_SHORT).show();
			break;
		}
		}
	}

	@Override
	public void onFailure() {
		activity5.progressDialog.dismiss();
	}
}
