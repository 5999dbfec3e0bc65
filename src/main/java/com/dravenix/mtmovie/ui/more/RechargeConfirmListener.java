/*
 * Checks the recharge amount typed in the activity's dialog and starts the recharge. It hides the
 * soft keyboard, then flags an empty field or an amount above rechargeMax with an inline error and
 * leaves the dialog open. Otherwise it calls startRecharge with the amount times 100 and dismisses
 * the dialog.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravenix.mtmovie.R;

/** 充值金额确认点击监听器 */
final class RechargeConfirmListener implements View.OnClickListener {

    final AccountRechargeActivity activity;

    RechargeConfirmListener(AccountRechargeActivity acccountRechargeActivity) {
        activity = acccountRechargeActivity;
    }

    @Override
    public final void onClick(View v) {
        // The InputMethodManager is looked up once and cached on the activity.
        if (activity.inputMethodManager == null) {
            activity.inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        activity.inputMethodManager.hideSoftInputFromWindow(
                activity.amountInput.getApplicationWindowToken(), 0);

        String amountStr = activity.amountInput.getText().toString();
        boolean error = false;

        if (amountStr == null || "".equals(amountStr)) {
            error = true;
            activity.amountInput
                    .setError(activity.getString(R.string.money_input));
        }

        if (!error) {
            long amount = Long.parseLong(amountStr);
            if (amount > Long.parseLong(activity.rechargeMax)) {
                activity.amountInput.setError("充值金额不能高于" + activity.rechargeMax);
                return;
            }
            // The typed amount is multiplied by 100, e.g. 50 becomes 5000. The dialog closes only
            // after startRecharge returns.
            activity.startRecharge(amount * 100);
            activity.rechargeDialog.dismiss();
        }

    }

}
