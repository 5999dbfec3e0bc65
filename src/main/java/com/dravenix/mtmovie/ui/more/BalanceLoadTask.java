/*
 * Fetches the account detail through the activity's api and shows its balance on the recharge
 * screen. fetchData stores the result in balance, which onSuccess reads; either outcome dismisses
 * the activity's progress dialog.
 */
package com.dravenix.mtmovie.ui.more;

import java.text.DecimalFormat;

import org.json.JSONException;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Account2;
import com.dravenix.mtmovie.util.AppConfig;

final class BalanceLoadTask extends AbstractLoadTask {
	
	public void fetchData() throws JSONException {
		balance = rechargeActivity.api.getAccountDetail();
	}
	
	public void onFailure() {
		rechargeActivity.progressDialog.dismiss();
	}
	
	public void onSuccess() {
		rechargeActivity.progressDialog.dismiss();
		AppConfig.accountBalance = balance.getBalance();
		// Thousands are grouped and two decimals kept, so 12345.5 shows as 12,345.50 inside the
		// price_format text.
		String content = rechargeActivity.getString(R.string.price_format, new Object[] {
			(new DecimalFormat("#,##0.00")).format(balance.getBalance())
		});
		rechargeActivity.balanceView.setText(content);
	}

	BalanceLoadTask(AccountRechargeActivity rechargeActivity) {
		super(rechargeActivity);
		this.rechargeActivity = rechargeActivity;
	}

	final AccountRechargeActivity rechargeActivity;
	private Account2 balance;
}
