/*
 * Asks the API to resend the redemption-code SMS for the detail activity's loaded order and
 * reports the outcome by toast. Both onSuccess and onFailure dismiss the progress dialog that
 * ExchangeCodeClickListener showed.
 */
package com.dravenix.mtmovie.ui.more;

import android.widget.Toast;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.model.OrderResult;

import org.json.JSONException;

final class ExchangeCodeTask extends AbstractLoadTask {
    final ExchangeCodeClickListener dialogListener;
    
    private OrderResult result;
    
    ExchangeCodeTask(ExchangeCodeClickListener dialogListener) {
        super(dialogListener.activity);
        this.dialogListener = dialogListener;
    }
    
    @Override
    public final void fetchData() throws JSONException {
        // activity.order must already be loaded by OrderDetailLoader, since its sub-order id, not
        // the order id, identifies the target.
        result = dialogListener.activity.api.resendSMS(dialogListener.activity.order.getSubOrderId());
    }
    
    @Override
    public final void onSuccess() {
        dialogListener.activity.progressDialog.dismiss();
        
        // Success shows a fixed confirmation text, and failure shows the server's own message.
        if (result.isSuccess()) {
            Toast.makeText(dialogListener.activity.getApplicationContext(), "兑换码发送成功,请查收", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(dialogListener.activity.getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public final void onFailure() {
        dialogListener.activity.progressDialog.dismiss();
    }
}
