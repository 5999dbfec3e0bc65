/*
 * Calls the api's resendSMS with the sub-order id of the detail activity's order. It dismisses the
 * progress dialog on both failure and success. On success it shows a fixed toast when the result
 * reports success, and the result's own message otherwise.
 */
package com.dravenix.mtmovie.ui.more;

import android.widget.Toast;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.model.OrderResult;

import org.json.JSONException;

final class ElticketRedeemTask extends AbstractLoadTask {
    final ElticketRedeemConfirmListener owner;
    private OrderResult result;

    ElticketRedeemTask(final ElticketRedeemConfirmListener owner) {
        super(owner.activity);
        this.owner = owner;
    }

    @Override
    public final void fetchData() throws JSONException {
        // The activity's order must be set before this runs, because getSubOrderId is called on it
        // directly.
        this.result = this.owner.activity.api.resendSMS(this.owner.activity.order.getSubOrderId());
    }

    @Override
    public final void onFailure() {
        this.owner.activity.progressDialog.dismiss();
    }

    @Override
    public final void onSuccess() {
        this.owner.activity.progressDialog.dismiss();
        if (this.result.isSuccess()) {
            Toast.makeText(this.owner.activity.getApplicationContext(), "\u5151\u6362\u7801\u53d1\u9001\u6210\u529f,\u8bf7\u67e5\u6536", Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(this.owner.activity.getApplicationContext(), this.result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
