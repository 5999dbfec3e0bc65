package com.dravenix.mtmovie.ui.more;

import com.dravenix.mtmovie.util.alipay.PayCallback;

/**
 * Passes the payment callback's order number to the recharge screen, which shows a progress dialog
 * for it.
 */
final class RechargeCallbackListener implements PayCallback {

	RechargeCallbackListener(AccountRechargeActivity rechargeActivity) {
		this.rechargeActivity = rechargeActivity;
	}
	
	public final void onResult(String orderNumber) {
		rechargeActivity.showProgressDialog(orderNumber);
	}
	
	final AccountRechargeActivity rechargeActivity;
}
