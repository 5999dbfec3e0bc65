/*
 * Pays a ticket order from the account balance, using the order id and pay password held by the
 * activity. fetchData stores the server's OrderResult and onSuccess reads it. A successful result
 * goes on to the pay status check. A failure picks its message from the status code.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderResult;

import org.json.JSONException;

final class OrderResultLoadTask extends AbstractLoadTask{

	private OrderResult orderResult;
	final MoviePayTicketActivity activity;
	 OrderResultLoadTask(final MoviePayTicketActivity activity){
		super(activity);
		this.activity=activity;
	}
	
	@Override
	public final void fetchData() throws JSONException {
		// The password is the one entered in the pay dialog and stored on the activity before this
		// task runs.
		this.orderResult = activity.api.payByBalance(activity.ticketOrderId, activity.payPassword);		
	}

	@Override
	public final void onSuccess() {
		// Any successful result, whatever its code, sets needPayCheck and continues to checkPayStatus.
		if (orderResult.isSuccess()) {
			int code = orderResult.getStatus();
			switch (code) {
			case 0: { 
				String message = activity.getString(R.string.info_pay_success);
				break; 
				}
			case 1: {
				String message = activity.getString(R.string.info_pay_fail);
				break;
			}
			default:
				String message = orderResult.getMsg();						
			}
			activity.needPayCheck = true;
			MoviePayTicketActivity.checkPayStatus(activity);
		} else	{
			// Status -1, -3 and unknown codes show a pay message. -2 marks the password field with
			// an error. -4 opens the seat error dialog instead.
			switch (orderResult.getStatus()) {
			case -1:
				MoviePayTicketActivity.showPayMessage(activity,
						activity.getString(R.string.info_order_init_fail));
				break;
			case -2:
				activity.payPasswordInput.setError(activity
						.getString(R.string.info_phone_fail));
				break;
			case -3:
				MoviePayTicketActivity.showPayMessage(activity,
						activity.getString(R.string.info_order_reset_fail));
				break;
			case -4:
				activity.showErrorDialog(activity
						.getString(R.string.info_order_reset_seat));
				break;
			default:
				MoviePayTicketActivity.showPayMessage(activity,
						activity.getString(R.string.info_order_fail));
				break;
			}
		}
	}

	/**
	 * onFailure takes no action, so the screen stays as it was.
	 */
	@Override
	public final void onFailure() {		
	}

}
