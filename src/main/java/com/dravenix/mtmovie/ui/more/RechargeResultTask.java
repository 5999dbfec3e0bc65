/*
 * Checks a payment result for the recharge screen and shows its outcome. fetchData sends the
 * payment callback's string to payReturn and, only if that succeeds, submits lastPayment through
 * rechargeAccount. onSuccess then picks the header image and title from the two results and, when
 * both succeed, refreshes the balance. Both outcomes dismiss the activity's progress dialog.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;

import org.json.JSONException;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderResult;

final class RechargeResultTask extends AbstractLoadTask {

	public void fetchData() throws JSONException {
		// payType and lastPayment are read from the activity when the fetch runs, not when
		// the task is built.
		rechargeResult = rechargeActivity.api.payReturn(pluginResult, rechargeActivity.payType);
		if(rechargeResult.isSuccess()) {
			balanceResult = rechargeActivity.api.rechargeAccount(rechargeActivity.lastPayment);
		}
	}

	public void onFailure() {
		rechargeActivity.progressDialog.dismiss();
	}

	public void onSuccess() {
		rechargeActivity.progressDialog.dismiss();
		// contentLayout is shown before either branch, so the result area appears whether the
		// payment passed or failed.
		rechargeActivity.contentLayout.setVisibility(View.VISIBLE);
		if(!rechargeResult.isSuccess()) {
			rechargeActivity.headerImage.setImageResource(R.drawable.img_pay_error);
			// Status -1 shows the server's own message, -2 the busy text, and any other status the
			// default failure text.
			switch(rechargeResult.getStatus()) {
			default:
				rechargeActivity.titleView.setText(R.string.recharge_failed_default);
				break;
				
			case -1:
				rechargeActivity.titleView.setText(rechargeResult.getMsg());
				break;
				
			case -2:
				rechargeActivity.titleView.setText(rechargeActivity.getString(R.string.recharge_failed_busy));
				break;
			}
		}
		else {
			if(!balanceResult.isSuccess() || !rechargeResult.isSuccess()) {
				rechargeActivity.headerImage.setImageResource(R.drawable.img_pay_error);
				// In this branch the payment check succeeded, so balanceResult was fetched.
				// Statuses -2 and -3 show the status failure text, while -1 and 0 show the
				// server's message.
				switch(balanceResult.getStatus()) {
				case -3:
				case -2:
					rechargeActivity.titleView.setText(R.string.recharge_status_failed);
					break;
					
				case -1:
					rechargeActivity.titleView.setText(balanceResult.getMsg());
					break;
					
				case 0:
					rechargeActivity.titleView.setText(balanceResult.getMsg());
					break;
					
				}
			}
			else {
				rechargeActivity.headerImage.setImageResource(R.drawable.img_pay_success);
				rechargeActivity.titleView.setText(rechargeActivity.getString(R.string.recharge_success_default));
				// queryBalance runs only when both the recharge and the balance results succeed.
				rechargeActivity.queryBalance();
			}
		}
	}

	RechargeResultTask(AccountRechargeActivity rechargeActivity, String pluginResult) {
		super(rechargeActivity);
		this.rechargeActivity = rechargeActivity;
		this.pluginResult = pluginResult;
	}
	
	final AccountRechargeActivity rechargeActivity;
	final String pluginResult;
	private OrderResult rechargeResult;
	private OrderResult balanceResult;
}
