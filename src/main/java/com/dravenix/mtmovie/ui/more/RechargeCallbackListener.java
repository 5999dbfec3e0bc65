package com.dravenix.mtmovie.ui.more;

import com.dravenix.mtmovie.util.alipay.PayCallback;

/**
 * Passes the payment callback's result to the recharge screen, which queries the recharge result
 * with it.
 */
final class RechargeCallbackListener implements PayCallback {

	RechargeCallbackListener(AccountRechargeActivity rechargeActivity) {
		this.rechargeActivity = rechargeActivity;
	}
	
	public final void onResult(String pluginResult) {
		rechargeActivity.queryRechargeResult(pluginResult);
	}
	
	final AccountRechargeActivity rechargeActivity;
}
