/*
 * Submits an account recharge for a fixed amount with the activity's selected pay type and acts on
 * the returned OrderResult. fetchData stores the result, and onSuccess reads it. A successful
 * result with status 1 records the recharge number and passes the returned form payload to a
 * payment flow. An unsuccessful result may show a toast. onFailure only closes the progress
 * dialog.
 */
package com.dravenix.mtmovie.ui.more;

import android.widget.Toast;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderResult;
import com.dravenix.mtmovie.util.MtimeUtils;

import org.json.JSONException;

final class AccountRechargeTask extends AbstractLoadTask {
    final AccountRechargeActivity activity;
    final long amount;
    
    private OrderResult result;
    
    AccountRechargeTask(AccountRechargeActivity activity, long amount) {
        super(activity);
        this.activity = activity;
        this.amount = amount;
    }
    
    @Override
    public void fetchData() throws JSONException {
        result = activity.api.createRecharge(amount, activity.payType);
    }
    
    @Override
    public void onSuccess() {
        // Dismissed first, so the dialog closes on every outcome of onSuccess, including a
        // successful result whose status is not 1, which does nothing else.
        activity.progressDialog.dismiss();
        
        if (result.isSuccess()) {
            if (1 == result.getStatus()) {
                // The recharge number is saved on the activity before either payment path starts.
                activity.lastPayment = result.getRechargeNumber();
                String payUrl = result.getFormXml();
                
                // A payType of 5 sends the pay URL to MtimeUtils.startUnionPay; any other value
                // goes to the activity's pay.
                if (activity.payType == 5) {
                    activity.markPendingPayment();
                    MtimeUtils.startUnionPay(activity.context, payUrl);
                } else {
                    activity.startPay(payUrl);
                }
            }
        } else {
            // Status 0 shows the server's error text and -2 the internet-invalid string; any other
            // failed status shows nothing.
            if (result.getStatus() == 0) {
                Toast.makeText(activity.context, result.getError(), Toast.LENGTH_SHORT).show();
            } else if (-2 == result.getStatus()) {
                Toast.makeText(activity.context, activity.getString(R.string.internetInvalid), Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    @Override
    public void onFailure() {
        activity.progressDialog.dismiss();
    }
}
